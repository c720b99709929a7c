package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;

/** Attaches a view model's saved-state handle to the registry and lifecycle. */
public final class SavedStateAttacher {
    private SavedStateAttacher() {
    }

    /** A plain StoredViewModel keeps no saved-state handle, so there is nothing to attach. */
    public static void attachHandleIfNeeded(StoredViewModel viewModel, SavedStateRegistry registry, Lifecycle lifecycle) {
    }
}
