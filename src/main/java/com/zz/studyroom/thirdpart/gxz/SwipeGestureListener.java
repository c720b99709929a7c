package com.zz.studyroom.thirdpart.gxz;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import touch.TouchInterceptor;

/**
 * The gesture listener of a TouchInterceptor (kind 1): a long press on a row hands that row's
 * holder to onChildSelected, which starts the drag.
 */
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final TouchInterceptor interceptor;

    public SwipeGestureListener(int kind, TouchInterceptor interceptor) {
        this.kind = kind;
        this.interceptor = interceptor;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = interceptor.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null) {
            interceptor.onChildSelected(interceptor.recyclerView.getChildViewHolder(child));
        }
    }
}
