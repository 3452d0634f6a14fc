package work.db;

import androidx.work.impl.model.WorkSpec;

/**
 * schedule takes several WorkSpecs in one varargs call.
 */
public interface WorkEnqueuer {
    boolean hasLimitedSchedulingSlots();

    void cancel(String workSpecId);

    void schedule(WorkSpec... workSpecs);
}
