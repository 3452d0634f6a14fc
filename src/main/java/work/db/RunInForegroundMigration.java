/*
 * Room migration from schema version 8 to 9 that adds a run_in_foreground integer column to
 * workspec, with existing rows defaulting to 0, shared through one INSTANCE.
 */
package work.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class RunInForegroundMigration extends Migration {
    public static final RunInForegroundMigration INSTANCE = new RunInForegroundMigration();

    public RunInForegroundMigration() {
        super(8, 9);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }
}
