package androidx.core.view;

/** Holder read before a view posts on animation; impl is the view compat helper in use. */
public final class ViewCompatImplHolder {
    public static Object impl;
}
