/*
 * Wraps a task so that running it records the executing thread, runs the task, then disposes its
 * worker even if the task throws. A task finishing on its own NewThreadWorker thread shuts that
 * executor down rather than disposing the worker.
 */
package scheduling;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.schedulers.NewThreadWorker;

public final class ScheduledRunnable implements Disposable, Runnable {
    /**
     * Set only while run is in progress; dispose compares it with the current thread.
     */
    public Thread runThread;
    public final Runnable task;
    public final Worker worker;

    public ScheduledRunnable(Runnable runnable, Worker worker) {
        this.task = runnable;
        this.worker = worker;
    }

    @Override
    public final void dispose() {
        if (this.runThread == Thread.currentThread()) {
            Worker worker = this.worker;
            // Disposing from the running thread shuts the executor down instead of interrupting itself
            if (worker instanceof NewThreadWorker) {
                NewThreadWorker newThreadWorker = (NewThreadWorker) worker;
                if (!newThreadWorker.disposed) {
                    newThreadWorker.disposed = true;
                    newThreadWorker.executor.shutdown();
                }
                return;
            }
        }
        this.worker.dispose();
    }

    @Override
    public final void run() {
        this.runThread = Thread.currentThread();
        try {
            this.task.run();
        } finally {
            // Cleared after dispose so the self-disposal branch applies only during run.
            dispose();
            this.runThread = null;
        }
    }
}
