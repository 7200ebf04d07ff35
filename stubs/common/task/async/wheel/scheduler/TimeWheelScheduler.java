// Stand-in for an outside RxJava scheduler helper that the code reaches only under renamed names
// (common.task.async.wheel.scheduler, next to the renamed RxJavaPlugins in AppHolder's
// rxJavaSchedulerSuppress()); its real library is not identified and no registry serves it. It
// installs RxJava hooks before lockdown(): here RxJava's computation work (timers, intervals,
// timeouts) runs on one shared pool of daemon threads, one per CPU.
package common.task.async.wheel.scheduler;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public final class TimeWheelScheduler {

    private static ScheduledThreadPoolExecutor pool;
    private static Scheduler scheduler;

    private TimeWheelScheduler() {
    }

    /** Creates the pool and makes it RxJava's computation scheduler. */
    public static synchronized void init() {
        if (scheduler == null) {
            AtomicInteger count = new AtomicInteger();
            pool = new ScheduledThreadPoolExecutor(Math.max(1, Runtime.getRuntime().availableProcessors()), r -> {
                Thread t = new Thread(r, "RxTimeWheel-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
            pool.setRemoveOnCancelPolicy(true);
            scheduler = Schedulers.from(pool);
        }
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
    }

    /** Starts the pool's threads. */
    public static synchronized void start() {
        pool.prestartAllCoreThreads();
    }
}
