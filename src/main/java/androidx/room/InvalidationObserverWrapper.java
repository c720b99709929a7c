package androidx.room;

import java.util.HashSet;
import java.util.Set;

/** An invalidation observer with the ids and names of its tables; notifyInvalidated() tells it which of them changed. */
public final class InvalidationObserverWrapper {
    private final InvalidationTracker.Observer observer;
    private final int[] tableIds;
    private final String[] tableNames;

    public InvalidationObserverWrapper(InvalidationTracker.Observer observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }

    public void notifyInvalidated(Set<Integer> invalidatedTableIds) {
        Set<String> names = new HashSet<>();
        for (int n = 0; n < tableIds.length; n++) {
            if (invalidatedTableIds.contains(tableIds[n])) {
                names.add(tableNames[n]);
            }
        }
        if (!names.isEmpty()) {
            observer.onInvalidated(names);
        }
    }
}
