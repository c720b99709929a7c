/*
 * Holds what one foreground update of a worker needs: the context, its work spec, the worker, the
 * updater, and a future that starts unset for the update's outcome.
 */
package foregroundwork;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

/** WorkManager's foreground update of an expedited worker as the app's merged copy names it. */
public class ForegroundUpdateTask {
    /**
     * Cut to 23 characters, the longest log tag older Android releases accept.
     */
    public static final String TAG = "WM-WorkForegroundRunnab";
    public final SettableFuture<Void> future = SettableFuture.create();
    public final Context context;
    public final WorkSpec spec;
    public final ListenableWorker worker;
    public final ForegroundUpdater updater;

    public ForegroundUpdateTask(Context context, WorkSpec spec, ListenableWorker worker, ForegroundUpdater updater) {
        this.context = context;
        this.spec = spec;
        this.worker = worker;
        this.updater = updater;
    }
}
