package androidx.lifecycle;

import java.util.HashMap;

/** Stores view models by key. */
public class w0_2 {
    public final HashMap<String, StoredViewModel> a = new HashMap<>();
}
