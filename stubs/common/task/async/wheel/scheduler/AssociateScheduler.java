// Stand-in for an outside RxJava scheduler helper reached only under renamed names (see
// TimeWheelScheduler); not identified, not served. It ties Schedulers.newThread() to the io
// scheduler's reusable threads, so work asked to run on a new thread does not start a thread each time.
package common.task.async.wheel.scheduler;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AssociateScheduler {

    private AssociateScheduler() {
    }

    public static void init() {
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.io());
    }
}
