/*
 * Lets an edit text inside a scrolling parent scroll its own text: while the text can scroll,
 * touches ask the parent not to intercept. Once the scroll reaches the top or bottom, the parent
 * may intercept again and the rest of that gesture is turned into cancel events. The edge flag is
 * cleared on each new ACTION_DOWN.
 */
package com.zz.studyroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 在ScrollView容器中嵌套的EditText时，滑动事件默认传递给了 ScrollView
 */
public class EditTextWithScrollView extends AppCompatEditText {
    public int maxScrollY;
    public boolean atScrollEdge = false;
    public boolean canScroll;


    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            atScrollEdge = false;
        }
        if (atScrollEdge) {
            // Rewrites the same event object, so every event until the next DOWN reaches the base
            // class as a cancel.
            event.setAction(MotionEvent.ACTION_CANCEL); //到达边缘，取消本次事件
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int contentHeight = getMeasuredHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        int scrollY = getScrollY();
        // maxScrollY is the text height beyond the visible area: layout height 800, measured
        // height 300 and paddings of 20 and 20 give 800 - 260 = 540.
        maxScrollY = getLayout().getHeight() - contentHeight;
        canScroll = maxScrollY != 0 && (scrollY > 0 || scrollY < maxScrollY - 1);
    }

    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        // Reaching either end hands the gesture back to the parent and makes dispatchTouchEvent
        // cancel what follows.
        if (vert == maxScrollY || vert == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);    //事件由父View拦截
            atScrollEdge = true;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base class handles the touch first; the intercept request then applies to the events
        // that follow.
        boolean onTouchEvent = super.onTouchEvent(event);
        if (canScroll) {
            if (!atScrollEdge) {
                getParent().requestDisallowInterceptTouchEvent(true); //事件由EditTextWithScrollView处理
            }
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return onTouchEvent;
    }

}
