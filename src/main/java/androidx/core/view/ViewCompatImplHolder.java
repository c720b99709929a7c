package androidx.core.view;

/** Holder read before a view posts on animation; a is the view compat helper in use. */
public final class ViewCompatImplHolder {
    public static Object a;
}
