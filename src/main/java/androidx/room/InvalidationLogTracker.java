package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;

/**
 * Invalidation tracker of a database: pendingRefresh marks a pending check, cleanupStatement clears the log's invalidated flags,
 * observerEntries holds the observers.
 */
public final class InvalidationLogTracker {
    public final RoomDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public SupportSQLiteStatement cleanupStatement;
    private final Map<InvalidationTracker.Observer, InvalidationObserverWrapper> observers = new LinkedHashMap<>();
    public final Set<Map.Entry<InvalidationTracker.Observer, InvalidationObserverWrapper>> observerEntries = observers.entrySet();

    public InvalidationLogTracker(RoomDatabase database) {
        this.database = database;
    }

    /** The database's close lock, held while the modification log is read. */
    public Lock closeLock() {
        return database.getCloseLock$room_runtime_release();
    }

    /** Whether the database is open, so the log can be read. */
    public boolean isDatabaseOpen() {
        return database.isOpen();
    }
}
