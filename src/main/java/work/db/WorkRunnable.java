/*
 * Runnable that reports a finished work generation to the Processor by calling onExecuted with the
 * stored token and the stored forceStart flag.
 */
package work.db;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

public final class WorkRunnable implements Runnable {
    public final Processor processor;
    public final WorkGenerationalId token;
    public final boolean forceStart;

    public WorkRunnable(Processor processor, WorkGenerationalId token) {
        this.processor = processor;
        this.token = token;
        // Always false, so onExecuted is never asked to reschedule.
        this.forceStart = false;
    }

    @Override
    public final void run() {
        this.processor.onExecuted(this.token, this.forceStart);
    }
}
