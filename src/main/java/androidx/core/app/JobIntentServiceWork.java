package androidx.core.app;

import android.content.Intent;

/**
 * The work loop of JobIntentService as FragmentBackgroundTask (kind 1) runs it: the queue calls
 * JobIntentService keeps package-private, reached from this package.
 */
public final class JobIntentServiceWork {
    /** The next queued work item, or null when the queue is empty. */
    public static Object nextWork(JobIntentService service) {
        return service.dequeueWork();
    }

    public static Intent intentOf(Object work) {
        return ((JobIntentService.GenericWorkItem) work).getIntent();
    }

    public static void handle(JobIntentService service, Intent intent) {
        service.onHandleWork(intent);
    }

    public static void complete(Object work) {
        ((JobIntentService.GenericWorkItem) work).complete();
    }

    public static void finished(JobIntentService service) {
        service.processorFinished();
    }
}
