package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;

/** WorkManager's processor as the app's merged copy names it: the running work by id, foreground (f) and enqueued (g), under lock l. */
public class WorkProcessor {
    public final Object l = new Object();
    public final Map<String, WorkerWrapper> f = new HashMap<>();
    public final Map<String, WorkerWrapper> g = new HashMap<>();
}
