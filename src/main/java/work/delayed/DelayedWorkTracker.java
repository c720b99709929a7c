/*
 * Holds a RunnableScheduler, a DispatchHolder and an empty HashMap of runnables for delayed work.
 * The constructor only stores them, and TAG holds the log tag with the WorkManager prefix.
 */
package work.delayed;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import app.dispatch.DispatchHolder;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final HashMap runnables;

    public final DispatchHolder clock;

    public final RunnableScheduler scheduler;

    public DelayedWorkTracker(RunnableScheduler scheduler, DispatchHolder clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.runnables = new HashMap ();
    }
}
