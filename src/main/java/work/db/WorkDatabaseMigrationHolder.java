/*
 * Provides one shared INSTANCE of this nJY_2 subclass.
 */
package work.db;

public final class WorkDatabaseMigrationHolder extends androidx.room.nJY_2 {
    public static final WorkDatabaseMigrationHolder INSTANCE = new WorkDatabaseMigrationHolder();
}
