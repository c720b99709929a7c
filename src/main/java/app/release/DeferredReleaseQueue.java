package app.release;

import java.util.ArrayList;

/**
 * Deferred release queue: pending takes new entries under lock; UiTaskRunnable kind 23 swaps pending and releasing and
 * releases what releasing then holds.
 */
public final class DeferredReleaseQueue {
    public final Object lock = new Object();
    public ArrayList pending = new ArrayList();
    public ArrayList releasing = new ArrayList();
}
