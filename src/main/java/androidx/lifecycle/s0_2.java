package androidx.lifecycle;

/** A view model kept in a w0_2 store; b() clears it when it is replaced. */
public abstract class s0_2 {
    protected void onCleared() {
    }

    public final void b() {
        onCleared();
    }
}
