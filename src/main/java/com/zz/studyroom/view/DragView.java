/*
 * Lets the user drag this layout around with one finger, clamped to the screen, and records the
 * resulting top-left corner in realLeft and realTop for getRealLeft and getRealTop. Each
 * constructor registers the view as its own touch listener, reads the screen size and adds a
 * GlobalLayoutHandler built with this view to the view tree observer.
 */
package com.zz.studyroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.calendar.GlobalLayoutHandler;

public class DragView extends RelativeLayout implements View.OnTouchListener {

    public int screenWidth;
    public int screenHeight;
    /**
     * Last position set by a drag; 0 until the first MOVE.
     */
    public int realLeft;

    public int getRealLeft() {
        return realLeft;
    }

    public int getRealTop() {
        return realTop;
    }

    public int realTop;
    public int lastTouchX;
    public int lastTouchY;
    public final Paint paint = new Paint();

    public DragView(Context context) {
        super(context);
        this.setOnTouchListener(this);
        initScreenSize();
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(0, this));
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
        initScreenSize();
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(0, this));
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnTouchListener(this);
        initScreenSize();
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(0, this));
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 可通过event.getAction()和MotionEvent.ACTION_MASK获得单点或多点触摸事件动作类型
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 单点初次接触
            case MotionEvent.ACTION_DOWN:
                // These locals are declared in switch scope, so the later cases reuse and assign
                // them; moving the declarations breaks those cases.
                int left = v.getLeft();
                int right = v.getRight();
                int top = v.getTop();
                int bottom = v.getBottom();


                // Raw screen position of the touch, the start point for the first MOVE offset.
                lastTouchY = (int) event.getRawY();
                lastTouchX = (int) event.getRawX();


                int keyPointX = (int) event.getX();
                int keyPointY = (int) event.getY();
                int itemW = v.getRight() - v.getLeft();
                int itemH = v.getBottom() - v.getTop();
                if (keyPointX < 80 && keyPointY < 80) {
                } else if (keyPointY < 80 && (itemW - keyPointX < 80)) {
                } else if (keyPointX < 80 && (itemH - keyPointY < 80)) {
                } else if (itemW - keyPointX < 80 && (itemH - keyPointY < 80)) {
                } else if (keyPointX < 80) {
                } else if (keyPointY < 80) {
                } else if (itemW - keyPointX < 80) {
                } else if (itemH - keyPointY < 80) {
                } else {
                }


                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                left = v.getLeft();
                right = v.getRight();
                top = v.getTop();
                bottom = v.getBottom();

                lastTouchY = (int) event.getRawY();
                lastTouchX = (int) event.getRawX();

                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                Math.sqrt(x * x + y * y);

                break;

            // 单点滑动
            case MotionEvent.ACTION_MOVE:

                // Offsets use raw screen coordinates, which do not shift as the view itself moves.
                int offsetX = (int) event.getRawX() - lastTouchX;
                int offsetY = (int) event.getRawY() - lastTouchY;
                left = v.getLeft() + offsetX;
                top = v.getTop() + offsetY;
                right = v.getRight() + offsetX;
                bottom = v.getBottom() + offsetY;

                // 限制在屏幕范围内
                if (left < 0) {
                    left = 0;
                    right = v.getWidth();
                }
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = v.getHeight();
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - v.getHeight();
                }

                Log.d("raydrag", left + "  " + top + "  " + right + "  " + bottom + "  " + offsetX);
                // Positions the view directly with layout(), not through layout params.
                v.layout(left, top, right, bottom);
                realLeft = left;
                realTop = top;

                // Updated after each MOVE so the next offset is only the change since this event.
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                break;
        }

        invalidate();
        // Returning true consumes the DOWN, so the MOVE events of the drag arrive here.
        return true;

    }


    public final void initScreenSize() {
        // The lower limit is the display height in pixels less 40; the right limit is the full
        // display width.
        screenHeight = getResources().getDisplayMetrics().heightPixels - 40;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);
    }


}
