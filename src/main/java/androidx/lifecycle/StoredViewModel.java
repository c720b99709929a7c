package androidx.lifecycle;

/** A view model kept in a KeyedViewModelStore store; b() clears it when it is replaced. */
public abstract class StoredViewModel {
    protected void onCleared() {
    }

    public final void b() {
        onCleared();
    }
}
