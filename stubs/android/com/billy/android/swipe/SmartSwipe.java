package com.billy.android.swipe;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for SmartSwipe's entry class (com.billy.android:smart-swipe, not served by Maven Central): wraps a view in a SmartSwipeWrapper. */
public final class SmartSwipe {
    private SmartSwipe() {
    }

    /** Puts a wrapper in the view's place in its parent, holding the view. */
    public static SmartSwipeWrapper wrap(View view) {
        if (view.getParent() instanceof SmartSwipeWrapper) return (SmartSwipeWrapper) view.getParent();
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(wrapper, index, lp);
        }
        wrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return wrapper;
    }

    /** The wrapper already around the activity's content, or null. */
    public static SmartSwipeWrapper peekWrapperFor(Activity activity) {
        View view = activity.findViewById(android.R.id.content);
        while (view != null) {
            if (view instanceof SmartSwipeWrapper) return (SmartSwipeWrapper) view;
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return null;
    }
}
