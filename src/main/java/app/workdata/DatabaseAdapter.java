package app.workdata;

import androidx.room.RoomDatabase;

/** Writes rows of one kind into a database; kind picks the table. */
public final class DatabaseAdapter {
    public final RoomDatabase database;
    public final int kind;

    public DatabaseAdapter(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
