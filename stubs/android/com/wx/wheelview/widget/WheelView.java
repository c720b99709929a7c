package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import app.wheel.ScrollState;
import app.wheel.ThemeStyle;

/**
 * Stand-in for venshine's WheelView (com.wx.wheelview, not served by Maven Central): a ListView showing
 * wheelSize rows of itemHeight, the middle row being the current one. Its scroll and layout listeners
 * and background drawables are the ones under app.wheel / app.calendar.GlobalLayoutHandler.
 */
public class WheelView extends ListView {
    public int itemHeight;
    public int wheelSize = 3;
    public ThemeStyle style = ThemeStyle.None;
    public ScrollState scrollState = new ScrollState();
    private int currentPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTag("com.wx.wheelview");
        setVerticalScrollBarEnabled(false);
        setDividerHeight(0);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Takes the row under the middle of the wheel as current, redrawing when it changed (or when forced). */
    public void refreshCurrentPosition(boolean force) {
        View first = getChildAt(0);
        if (first == null || itemHeight == 0) return;
        int position = getFirstVisiblePosition() + (Math.abs(first.getY()) > itemHeight / 2f ? 1 : 0);
        if (position != currentPosition || force) {
            currentPosition = position;
            refreshVisibleItems(getFirstVisiblePosition(), position + wheelSize / 2, wheelSize / 2);
            invalidate();
        }
    }

    /** The distance to scroll so that a row sits exactly in its slot after being dragged by offset. */
    public int getSmoothDistance(float offset) {
        return (int) offset;
    }

    /** Dims the visible rows by their distance from the middle row (position), offset rows above and below. */
    public void refreshVisibleItems(int firstPosition, int position, int offset) {
        for (int i = position - offset; i <= position + offset; i++) {
            View row = getChildAt(i - firstPosition);
            if (row != null) row.setAlpha(i == position ? 1f : 0.5f);
        }
        scrollState.index = position;
    }
}
