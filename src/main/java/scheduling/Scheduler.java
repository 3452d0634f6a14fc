package scheduling;

import java.util.concurrent.TimeUnit;

import disposables.Disposable;

public abstract class Scheduler {
    public abstract Worker createWorker();

    /**
     * Each call creates its own worker. The returned handle disposes that worker, as does the task
     * finishing.
     */
    public Disposable schedule(Runnable runnable, TimeUnit unit) {
        Worker createWorker = createWorker();
        io.reactivex.plugins.RxJavaPlugins.onSchedule(runnable);
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, createWorker);
        createWorker.scheduleTask(scheduledRunnable, unit);
        return scheduledRunnable;
    }

    public Disposable scheduleImmediate(Runnable runnable) {
        return schedule(runnable, TimeUnit.NANOSECONDS);
    }

    static {
        // Reads the drift tolerance property; the converted value is not kept
        long j = 15;
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", j).longValue());
    }
}
