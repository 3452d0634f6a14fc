/*
 * Holds the log tag and the suffixes of the journal, shared-memory and WAL side files that
 * accompany an SQLite database file.
 */
package work.db;

import androidx.work.Logger;

public abstract class WorkDbPathHelper {
    public static final String TAG;
    public static final String[] SIDECAR_SUFFIXES;

    static {
        TAG = Logger.tagWithPrefix("WrkDbPathHelper");
        SIDECAR_SUFFIXES = new String[]{"-journal", "-shm", "-wal"};
    }
}
