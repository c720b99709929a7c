package app.release;

import java.util.ArrayList;

/**
 * Deferred release queue: d takes new entries under lock b; UiTaskRunnable kind 23 swaps d and e and
 * releases what e then holds.
 */
public final class DeferredReleaseQueue {
    public final Object b = new Object();
    public ArrayList d = new ArrayList();
    public ArrayList e = new ArrayList();
}
