// Stands in for the carrier one-click login SDK's BaseTaskRunner (cn.com.chinatelecom.account.api.task),
// which no registry serves: runs the SDK's tasks off the main thread and sends its upload log. There
// is no carrier server here: a send reaches nothing and answers with no response, so the log stays
// cached.
package cn.com.chinatelecom.account.api.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseTaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    protected static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    protected static String send(String url, String body) {
        return "";
    }
}
