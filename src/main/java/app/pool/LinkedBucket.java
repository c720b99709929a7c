package app.pool;

import java.util.LinkedList;

/**
 * The pooled values of one size, linked to the buckets of the sizes used before and after it.
 */
public final class LinkedBucket {
    public int key;
    public final LinkedList<Object> values = new LinkedList<>();
    public LinkedBucket prev;
    public LinkedBucket next;
}
