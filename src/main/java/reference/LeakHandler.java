package reference;

import com.facebook.common.references.SharedReference;

/**
 * Told about a shared reference that was finalized without being closed.
 */
public interface LeakHandler {
    void onLeak(SharedReference data, Throwable stacktrace);
}
