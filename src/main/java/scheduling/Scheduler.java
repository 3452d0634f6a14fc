/*
 * Runs a task on a fresh worker from createWorker, wrapping it in a ScheduledRunnable that
 * disposes the worker once the task ends.
 */
package scheduling;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public abstract class Scheduler {
    public abstract Worker createWorker();

    /**
     * The unit is forwarded to scheduleTask with no amount; scheduleImmediate passes nanoseconds.
     */
    public Disposable schedule(Runnable runnable, TimeUnit unit) {
        Worker worker = createWorker();
        io.reactivex.plugins.RxJavaPlugins.onSchedule(runnable);
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, worker);
        worker.scheduleTask(scheduledRunnable, unit);
        return scheduledRunnable;
    }

    public Disposable scheduleImmediate(Runnable runnable) {
        return schedule(runnable, TimeUnit.NANOSECONDS);
    }

    static {
        // Reads the drift tolerance property; the converted value is not kept
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15).longValue());
    }
}
