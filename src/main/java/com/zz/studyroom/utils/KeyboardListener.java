/*
 * Detects the soft keyboard showing or hiding by watching global layouts of an activity's content
 * view, and logs each change for the registered target. register keeps one listener per target in
 * the static map. It unhooks that listener when the same target registers again or when the
 * content view detaches. onGlobalLayout turns the gap between root height and visible frame into
 * dp and reports only transitions.
 */
package com.zz.studyroom.utils;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zz.studyroom.base.BaseActivity;

import java.util.HashMap;

import app.binding.CallbackAdapter;

public final class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public CallbackAdapter target;
    public Boolean lastKeyboardVisible;
    public View contentView;

    public float density;
    /**
     * Maps each CallbackAdapter target to its live listener, so a repeat registration can find and
     * remove the previous one.
     */
    public static final HashMap listeners = new HashMap();

    public static void register(BaseActivity activity, CallbackAdapter target) {
        // Re-registering a target first silences and unhooks its old listener, so one target never
        // gets two layout callbacks.
        if (listeners.containsKey(target)) {
            final KeyboardListener listener = (KeyboardListener) listeners.get(target);
            listener.target = null;
            final ViewTreeObserver treeObserver = listener.contentView.getViewTreeObserver();
            treeObserver.removeOnGlobalLayoutListener(listener);
            listeners.remove(target);
        }
        final View p = activity.findViewById(android.R.id.content);
        final KeyboardListener listener = new KeyboardListener();
        listener.lastKeyboardVisible = null;
        listener.target = target;
        // Watches the first child of android.R.id.content; if the activity has no layout yet,
        // getChildAt(0) is null and the next line throws.
        listener.contentView = ((ViewGroup) p).getChildAt(0);
        final View contentView = listener.contentView;
        final ViewTreeObserver treeObserver = contentView.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(listener);
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                // A later register for the same target may already have replaced this entry, so
                // only an entry still pointing at this listener is removed.
                if (listeners.get(target) == listener) {
                    listeners.remove(target);
                }
                listener.target = null;
            }
        });
        listener.density = activity.getResources().getDisplayMetrics().density;
        listeners.put(target, listener);
    }


    @Override
    public final void onGlobalLayout() {
        final Rect dialogRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(dialogRect);
        final View rootView = contentView.getRootView();
        final int totalHeight = rootView.getHeight();
        // Example: a root of 2400 px with a visible frame from 80 to 1500 gives 2400 - 1420 = 980
        // px, about 327 dp at density 3, which is above 200, so the keyboard counts as visible.
        final int keyboardHeight = totalHeight - (dialogRect.bottom - dialogRect.top);
        final float dp = (float) keyboardHeight / this.density;
        final boolean visible = dp > 200;
        if (target != null) {
            // The first layout always reports because the state starts null, and later layouts
            // report only when visibility flips. A target nulled by detach or re-registration
            // makes this a no-op.
            if (this.lastKeyboardVisible == null || visible != this.lastKeyboardVisible) {
                lastKeyboardVisible = visible;
                switch (target.kind) {
                    case 12: // post add screen
                        Log.d("keyboard", "keyboard visible: " + visible);
                        break;
                    default: // post edit screen
                        Log.d("keyboard", "keyboard visible: " + visible);
                        break;
                }
            }
        }
    }

}
