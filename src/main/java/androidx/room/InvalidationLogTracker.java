package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;

/**
 * Invalidation tracker of database a: e marks a pending check, g clears the log's invalidated flags,
 * i holds the observers.
 */
public final class InvalidationLogTracker {
    public final RoomDatabase a;
    public final AtomicBoolean e = new AtomicBoolean(false);
    public SupportSQLiteStatement g;
    private final Map<InvalidationTracker.Observer, InvalidationObserverWrapper> observers = new LinkedHashMap<>();
    public final Set<Map.Entry<InvalidationTracker.Observer, InvalidationObserverWrapper>> i = observers.entrySet();

    public InvalidationLogTracker(RoomDatabase a) {
        this.a = a;
    }

    /** The database's close lock, held while the modification log is read. */
    public Lock closeLock() {
        return a.getCloseLock$room_runtime_release();
    }

    /** Whether the database is open, so the log can be read. */
    public boolean a() {
        return a.isOpen();
    }
}
