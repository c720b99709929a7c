package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;

/** A view model factory bound to a lifecycle and a saved-state registry. */
public abstract class LifecycleViewModelFactory implements ViewModelFactory {
    public Lifecycle lifecycle;
    public SavedStateRegistry savedStateRegistry;
}
