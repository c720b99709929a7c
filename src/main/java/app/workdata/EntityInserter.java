/*
 * Writes a WorkManager Preference into the Preference table through the open helper's writable
 * database. It uses INSERT OR REPLACE, so a row with the same key is overwritten rather than added
 * a second time.
 */
package app.workdata;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.Preference;

/**
 * Inserts or replaces a row of WorkManager's Preference table.
 */
public final class EntityInserter {
    public final WorkDatabase_Impl database;
    public final int kind;

    public EntityInserter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    /**
     * Bind order follows the column list: getKey fills key and getValue fills long_value.
     */
    public void insert(Preference preference) {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)",
                new Object[]{preference.getKey(), preference.getValue()});
    }
}
