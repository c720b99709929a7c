/*
 * Exposes the main-thread HandlerScheduler held by MainScheduler, checking at class initialization
 * that it is non-null. Any failure is rethrown through Exceptions.propagate.
 */
package scheduler;

import io.reactivex.exceptions.Exceptions;

import java.util.Objects;

public abstract class MainThreadSchedulers {

    public static final HandlerScheduler mainScheduler;

    static {
        final HandlerScheduler pair;

        try {
            pair = MainScheduler.mainScheduler;
            Objects.requireNonNull(pair, "Scheduler Callable returned null");
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }

        mainScheduler = pair;
    }
}
