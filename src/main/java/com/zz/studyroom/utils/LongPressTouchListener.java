/*
 * Arms one type-0 UiTaskRunnable on the supplied Handler at each touch-down and removes it again
 * on lift, cancel or drift. Only a steady hold lets the task run, and it then calls
 * adapter.onLongClick with the stored view.
 */
package com.zz.studyroom.utils;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.zz.studyroom.adapter.ActionLongClickListener;

/**
 * Fires the adapter's long click after a 2000 ms hold. Lifting, a cancel event, or moving more
 * than 50 px on either axis, cancels it. onTouch always returns true, consuming every event.
 */
public final class LongPressTouchListener implements View.OnTouchListener {
    /**
     * Position of the last ACTION_DOWN relative to the view, truncated to whole pixels; later
     * moves are measured against it.
     */
    public int downX;
    public int downY;
    public final ActionLongClickListener adapter;
    public final Handler handler;
    /**
     * Built once and reused, so removeCallbacks matches the exact instance that postDelayed
     * queued.
     */
    public final UiTaskRunnable longPressTask;
    public final View view;

    /**
     * The listener passes itself as the task's target, and when the task fires it reads adapter
     * and view from these fields.
     */
    public LongPressTouchListener(Handler handler2, ActionLongClickListener actionLongClickListener, View view2) {
        this.handler = handler2;
        this.adapter = actionLongClickListener;
        this.view = view2;
        this.longPressTask = new UiTaskRunnable(0, this);
    }

    @Override
    public final boolean onTouch(View view2, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        UiTaskRunnable uiTaskRunnable = this.longPressTask;
        Handler handler2 = this.handler;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                // Each axis is checked on its own against the down point. From (100, 100), a move
                // to (150, 140) keeps the press and a move to (151, 100) ends it. Other actions
                // change nothing, including pointer events, since getAction is not masked.
                if (action == MotionEvent.ACTION_MOVE && (Math.abs(this.downX - x) > 50 || Math.abs(this.downY - y) > 50)) {
                    handler2.removeCallbacks(uiTaskRunnable);
                    return true;
                }
            } else {
                handler2.removeCallbacks(uiTaskRunnable);
            }
            return true;
        }
        // Removing first means a repeated down restarts the 2000 ms wait instead of leaving two
        // tasks queued.
        handler2.removeCallbacks(uiTaskRunnable);
        this.downX = x;
        this.downY = y;
        handler2.postDelayed(uiTaskRunnable, 2000);
        return true;
    }
}
