package work.db;

import androidx.work.impl.model.WorkGenerationalId;

/**
 * Holds one WorkGenerationalId that is fixed at construction.
 */
public final class WorkTokenHolder {
    public final WorkGenerationalId token;

    public WorkTokenHolder(WorkGenerationalId token) {
        this.token = token;
    }
}
