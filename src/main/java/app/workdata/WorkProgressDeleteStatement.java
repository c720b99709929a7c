package app.workdata;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** A reusable delete statement on WorkManager's progress table; kind 2 deletes one spec's row, kind 3 all rows. */
public final class WorkProgressDeleteStatement extends SharedSQLiteStatement {
    private final int kind;

    public WorkProgressDeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 2 ? "DELETE from WorkProgress where work_spec_id=?" : "DELETE FROM WorkProgress";
    }
}
