package com.billy.android.swipe.consumer;

import android.app.Activity;

import com.billy.android.swipe.SwipeConsumer;

/** Stand-in for SmartSwipe's ActivitySlidingBackConsumer (not served by Maven Central): dragging from the left edge slides the page and, past a third of its width, closes the activity. */
public class ActivitySlidingBackConsumer extends SwipeConsumer {
    private final Activity activity;

    public ActivitySlidingBackConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onDrag(float dx) {
        wrapper.getChildAt(0).setTranslationX(dx * (1 - relativeMoveFactor));
    }

    @Override
    protected void onRelease(float dx) {
        wrapper.getChildAt(0).setTranslationX(0);
        if (dx > wrapper.getWidth() / 3f) activity.finish();
    }
}
