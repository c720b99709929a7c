package foregroundwork;

import androidx.work.impl.foreground.ForegroundProcessor;

import java.util.concurrent.ExecutorService;

/** WorkManager's foreground updater as the app's merged copy names it: runs updates on its executor and hands them to the processor. */
public class ForegroundUpdater {
    public final ExecutorService executor;
    public final ForegroundProcessor processor;

    public ForegroundUpdater(ExecutorService executor, ForegroundProcessor processor) {
        this.executor = executor;
        this.processor = processor;
    }
}
