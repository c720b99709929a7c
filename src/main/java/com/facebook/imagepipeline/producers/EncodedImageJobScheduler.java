package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.image.EncodedImage;

import java.util.concurrent.Executor;
import java.util.function.ObjIntConsumer;

/**
 * Job scheduler for encoded images: the latest result and its status, whether a run is queued or
 * running, and the executor that runs the jobs; deliver hands a result to the job.
 */
public final class EncodedImageJobScheduler {
    public EncodedImage encodedImage;
    public int status;
    public boolean queued;
    public boolean running;
    public final Executors executors;
    private final ObjIntConsumer<EncodedImage> job;

    public EncodedImageJobScheduler(Executor executor, ObjIntConsumer<EncodedImage> job) {
        this.executors = new Executors(executor);
        this.job = job;
    }

    /** Whether a new result came in while the job ran; it is then marked queued. */
    public boolean requeueIfPending() {
        if (!EncodedImage.isValid(encodedImage) || queued) {
            return false;
        }
        queued = true;
        return true;
    }

    public static void deliver(EncodedImageJobScheduler scheduler, EncodedImage image, int status) {
        scheduler.job.accept(image, status);
    }

    public static final class Executors {
        public final Executor executor;

        Executors(Executor executor) {
            this.executor = executor;
        }
    }
}
