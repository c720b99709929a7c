package app.dispatch;

import com.facebook.soloader.SoSource;

/** One way to recover after a native library failed to link; true when loading may be tried again. */
public interface LinkErrorRecovery {
    boolean recover(UnsatisfiedLinkError error, SoSource[] sources);
}
