/*
 * Shows a text value on a full-size MyTextView child and animates changes to it. setClockTime
 * ignores null or repeated values and shows the first value, or any value while the view is
 * detached, at once. Otherwise it rotates the text view from 0 to 90 degrees about its X axis,
 * swaps the text, and rotates it back from -90 to 0. The colour, size and background setters pass
 * straight through to the same text view.
 */
package com.zz.studyroom.view.flip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * One card of the flip clock (hours, minutes or seconds). A new value turns the card over: it
 * folds away on its horizontal middle line and comes back showing the new text.
 */
public class FlipClockView extends FrameLayout {
    public final MyTextView textView;
    /**
     * Starts empty, so the first setClockTime call counts as the initial value and is shown
     * without animation.
     */
    private String time = "";

    public FlipClockView(Context context) {
        this(context, null);
    }

    public FlipClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new MyTextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setClockTime(final String newTime) {
        if (newTime == null || newTime.equals(time)) {
            return;
        }
        boolean first = time.isEmpty();
        time = newTime;
        if (first || !isAttachedToWindow()) {
            textView.setText(newTime);
            return;
        }
        // Each half lasts 150 ms, so one change takes 300 ms. The second half starts at -90, so
        // the card comes up from the other side instead of reversing the fold.
        ObjectAnimator fold = ObjectAnimator.ofFloat(textView, "rotationX", 0F, 90F);
        fold.setDuration(150L);
        fold.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reads the field rather than newTime, so if another value arrives during the
                // fold, the latest value is the one shown.
                textView.setText(time);
                ObjectAnimator unfold = ObjectAnimator.ofFloat(textView, "rotationX", -90F, 0F);
                unfold.setDuration(150L);
                unfold.start();
            }
        });
        fold.start();
    }

    public void setClockTextColor(int color) {
        textView.setTextColor(color);
    }

    /** Size in pixels. */
    public void setClockTextSize(int px) {
        // COMPLEX_UNIT_PX keeps the value from being scaled as sp or dp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setClockBackground(Drawable drawable) {
        textView.setBackground(drawable);
    }
}
