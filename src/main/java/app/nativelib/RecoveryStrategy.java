package app.nativelib;

import com.facebook.soloader.SoSource;

/** A way to recover from a native library that failed to load; returns whether a retry may help. */
public interface RecoveryStrategy {
    boolean recover(UnsatisfiedLinkError error, SoSource[] sources);
}
