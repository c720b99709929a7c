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
 * Glide's wait for an activity's first frame as the app's merged copy names it: once view a draws, the
 * waiter b is marked done (kind 3 of OpcodeRunnable unblocks hardware bitmaps and removes this listener).
 */
public final class FirstFrameDrawListener implements ViewTreeObserver.OnDrawListener {
    /** The activities still waiting (a) and whether the first frame was drawn (b). */
    public static final class FrameWaiter {
        public final Set<Activity> a = new HashSet<>();
        public volatile boolean b;
    }

    public final View a;
    public final FrameWaiter b;

    public FirstFrameDrawListener(View a, FrameWaiter b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onDraw() {
        new Handler(Looper.getMainLooper()).post(new OpcodeRunnable(3, this, this, false));
    }
}
