package work.db;

import work.WorkToken;

/**
 * Holds one WorkToken that is fixed at construction.
 */
public final class WorkTokenHolder {
    public final WorkToken token;

    public WorkTokenHolder(WorkToken token) {
        this.token = token;
    }
}
