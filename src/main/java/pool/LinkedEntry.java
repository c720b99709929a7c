package pool;

import java.util.ArrayList;

/** A node of a circular list of keys: the key, its values, the next node and the previous one. */
public final class LinkedEntry {
    public final PoolKey key;
    public ArrayList<Object> values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(PoolKey key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
