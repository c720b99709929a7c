package androidx.media;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.futures.SettableFuture;

import foregroundwork.ForegroundUpdater;

import java.util.UUID;

/**
 * The merged runnable the app's copies name here. Kind 2: WorkManager's foreground update, which hands the
 * worker's ForegroundInfo to the updater's processor and completes the future (unless it was cancelled).
 */
public final class StartForegroundRunnable implements Runnable {
    private final ForegroundUpdater updater;
    private final SettableFuture<Void> future;
    private final UUID id;
    private final ForegroundInfo info;
    private final Context context;
    private final int kind;

    public StartForegroundRunnable(ForegroundUpdater updater, SettableFuture<Void> future, UUID id, ForegroundInfo info, Context context, int kind) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.info = info;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (!future.isCancelled()) {
                updater.processor.startForeground(id.toString(), info);
            }
            future.set(null);
        } catch (Throwable t) {
            future.setException(t);
        }
    }
}
