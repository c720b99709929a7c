package androidx.lifecycle;

/** A view model kept in a KeyedViewModelStore store; clear() clears it when it is replaced. */
public abstract class StoredViewModel {
    protected void onCleared() {
    }

    public final void clear() {
        onCleared();
    }
}
