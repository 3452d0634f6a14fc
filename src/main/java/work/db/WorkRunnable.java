package work.db;

import work.WorkToken;

public final class WorkRunnable implements Runnable {
    public final WorkProcessor processor;
    public final WorkToken token;
    public final boolean forceStart;

    public WorkRunnable(WorkProcessor processor, WorkToken token) {
        this.processor = processor;
        this.token = token;
        // Always false, so process is never asked to force a start.
        this.forceStart = false;
    }

    @Override
    public final void run() {
        this.processor.process(this.token, this.forceStart);
    }
}
