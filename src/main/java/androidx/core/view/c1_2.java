package androidx.core.view;

/** Holder read before a view posts on animation; a is the view compat helper in use. */
public final class c1_2 {
    public static Object a;
}
