package work.db;

import work.WorkSpec;

/**
 * enqueue takes several WorkSpecs in one varargs call.
 */
public interface WorkEnqueuer {
    boolean isBusy();

    void cancelAllWorkByTag(String str);

    void enqueue(WorkSpec... workSpecs);
}
