package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

/** The future a Worker's startWork() returned, for the code that completes it (Worker.mFuture is package-private). */
public final class WorkerFutures {
    public static SettableFuture<ListenableWorker.Result> of(Worker worker) {
        return worker.mFuture;
    }
}
