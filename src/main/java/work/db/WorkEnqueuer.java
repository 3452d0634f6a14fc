package work.db;

import androidx.work.impl.model.WorkSpec;

/**
 * enqueue takes several WorkSpecs in one varargs call.
 */
public interface WorkEnqueuer {
    boolean isBusy();

    void cancelAllWorkByTag(String str);

    void enqueue(WorkSpec... workSpecs);
}
