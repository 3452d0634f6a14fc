/*
 * A disposable worker whose schedule forwards a task to scheduleTask with nanoseconds as the unit.
 */
package scheduling;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public abstract class Worker implements Disposable {
    public abstract Disposable scheduleTask(Runnable runnable, TimeUnit unit);

    public void schedule(Runnable runnable) {
        scheduleTask(runnable, TimeUnit.NANOSECONDS);
    }
}
