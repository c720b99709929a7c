package scheduling;

import androidx.work.impl.Scheduler;

/** WorkManager's delayed-work tracker as the app's merged copy names it: hands a due spec to its scheduler. */
public class DelayedWorkScheduler {
    public static final String TAG = "WM-DelayedWorkTracker";
    public final Scheduler scheduler;

    public DelayedWorkScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
