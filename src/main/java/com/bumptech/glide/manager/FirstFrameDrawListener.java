package com.bumptech.glide.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.work.impl.OpcodeRunnable;

import java.util.HashSet;
import java.util.Set;

/**
 * Glide's wait for an activity's first frame as the app's merged copy names it: once view draws, the
 * waiter is marked done (kind 3 of OpcodeRunnable unblocks hardware bitmaps and removes this listener).
 */
public final class FirstFrameDrawListener implements ViewTreeObserver.OnDrawListener {
    /** The activities still waiting and whether the first frame was drawn. */
    public static final class FrameWaiter {
        public final Set<Activity> pendingActivities = new HashSet<>();
        public volatile boolean isFirstFrameSet;
    }

    public final View view;
    public final FrameWaiter waiter;

    public FirstFrameDrawListener(View view, FrameWaiter waiter) {
        this.view = view;
        this.waiter = waiter;
    }

    @Override
    public void onDraw() {
        new Handler(Looper.getMainLooper()).post(new OpcodeRunnable(3, this, this, false));
    }
}
