package app.common;

import android.util.SparseArray;

import app.pool.LinkedBucket;

/**
 * Buckets of pooled values by size: map finds a bucket, and the buckets form a list from head
 * (most recently used size) to tail.
 */
public final class SizeBucketList {
    public final int kind;
    public final SparseArray<LinkedBucket> map = new SparseArray<>();
    public LinkedBucket head;
    public LinkedBucket tail;

    public SizeBucketList(int kind) {
        this.kind = kind;
    }

    /**
     * Takes the bucket out of the list; it stays in the map.
     */
    public void unlink(LinkedBucket bucket) {
        LinkedBucket prev = bucket.prev;
        LinkedBucket next = bucket.next;
        if (prev != null) {
            prev.next = next;
        }
        if (next != null) {
            next.prev = prev;
        }
        bucket.prev = null;
        bucket.next = null;
        if (head == bucket) {
            head = next;
        }
        if (tail == bucket) {
            tail = prev;
        }
    }
}
