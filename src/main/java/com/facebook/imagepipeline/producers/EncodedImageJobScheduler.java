package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.image.EncodedImage;

import java.util.concurrent.Executor;
import java.util.function.ObjIntConsumer;

/**
 * Job scheduler for encoded images: g and h hold the latest result and its status, i that a run is
 * queued, j that one is running; k.d runs the jobs, m delivers a result to the job.
 */
public final class EncodedImageJobScheduler {
    public EncodedImage g;
    public int h;
    public boolean i;
    public boolean j;
    public final Executors k;
    private final ObjIntConsumer<EncodedImage> job;

    public EncodedImageJobScheduler(Executor executor, ObjIntConsumer<EncodedImage> job) {
        this.k = new Executors(executor);
        this.job = job;
    }

    /** Whether a new result came in while the job ran; it is then marked queued. */
    public boolean q() {
        if (!EncodedImage.isValid(g) || i) {
            return false;
        }
        i = true;
        return true;
    }

    public static void m(EncodedImageJobScheduler scheduler, EncodedImage image, int status) {
        scheduler.job.accept(image, status);
    }

    public static final class Executors {
        public final Executor d;

        Executors(Executor d) {
            this.d = d;
        }
    }
}
