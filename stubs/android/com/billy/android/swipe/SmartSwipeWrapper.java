/*
 * Takes a touch that starts within 24 dp of the left side once it moves right past the touch slop
 * and further than it moves vertically, then gives left-enabled consumers onDrag and finally
 * onRelease; the library also handles the other three edges.
 */
package com.billy.android.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for SmartSwipe's SmartSwipeWrapper (not served by Maven Central): a frame around a view that hands left-edge drags to its consumers. */
public class SmartSwipeWrapper extends FrameLayout {
    private final List<SwipeConsumer> consumers = new ArrayList<>();
    private final int edge, slop;
    private float downX, downY;
    private boolean dragging;

    public SmartSwipeWrapper(Context context) {
        super(context);
        edge = (int) (24 * context.getResources().getDisplayMetrics().density);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartSwipeWrapper removeAllConsumers() {
        consumers.clear();
        return this;
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        consumer.wrapper = this;
        consumers.add(consumer);
        return consumer;
    }

    private boolean leftEnabled() {
        for (SwipeConsumer c : consumers) if (c.isDirectionEnabled(SwipeConsumer.DIRECTION_LEFT)) return true;
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downX <= edge && leftEnabled()) {
            float dx = ev.getX() - downX;
            dragging = dx > slop && dx > Math.abs(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return downX <= edge && ev.getActionMasked() == MotionEvent.ACTION_DOWN && leftEnabled();
        float dx = Math.max(0, ev.getX() - downX);
        for (SwipeConsumer c : consumers) {
            if (!c.isDirectionEnabled(SwipeConsumer.DIRECTION_LEFT)) continue;
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) c.onRelease(dx);
            else c.onDrag(dx);
        }
        return true;
    }
}
