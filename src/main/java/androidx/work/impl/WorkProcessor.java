package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;

/** WorkManager's processor as the app's merged copy names it: the running work by id, foreground and enqueued, under the lock. */
public class WorkProcessor {
    public final Object lock = new Object();
    public final Map<String, WorkerWrapper> foregroundWorkMap = new HashMap<>();
    public final Map<String, WorkerWrapper> enqueuedWorkMap = new HashMap<>();
}
