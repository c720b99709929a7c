package com.zz.studyroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that leaves the touch to its child while motion is disabled: the lock page
 * disables it while its seek bar is pressed, so dragging the bar doesn't start a refresh.
 */
public class SwipeRefreshLayoutForSeekbar extends SwipeRefreshLayout {
    private boolean motionDisable;

    public SwipeRefreshLayoutForSeekbar(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutForSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMotionDisable(boolean disable) {
        this.motionDisable = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !motionDisable && super.onInterceptTouchEvent(ev);
    }
}
