package pool;

import java.util.ArrayList;

/** A node of a circular list of keys: a the key, b its values, c the next node, d the previous one. */
public final class LinkedEntry {
    public final PoolKey a;
    public ArrayList<Object> b;
    public LinkedEntry c;
    public LinkedEntry d;

    public LinkedEntry(PoolKey key) {
        this.a = key;
        this.c = this;
        this.d = this;
    }
}
