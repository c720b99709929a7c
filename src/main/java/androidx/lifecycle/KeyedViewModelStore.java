package androidx.lifecycle;

import java.util.HashMap;

/** Stores view models by key. */
public class KeyedViewModelStore {
    public final HashMap<String, StoredViewModel> map = new HashMap<>();
}
