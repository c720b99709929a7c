/*
 * Lets the user move or resize this image view by touch, keeping it inside the screen. ACTION_DOWN
 * snapshots the view's bounds and picks a mode from which 80 px band was touched: a corner, an
 * edge, or the middle for a plain drag. Each ACTION_MOVE turns the change in raw screen
 * coordinates into edge shifts through the adjust methods, which share and clamp the left, top,
 * right and bottom fields, and then applies them with layout(). A second finger switches to a zoom
 * mode scaled by finger distance, and lifting any finger resets the mode to NONE.
 */
package com.zz.studyroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zz.studyroom.R;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;

public class DragScaleView extends AppCompatImageView implements View.OnTouchListener {


    // 动作标志：无
    private static final int NONE = 0;
    // 动作标志：缩放
    private static final int ZOOM = 33;
    /**
     * Mode values only need to be distinct; they are compared against dragMode and nothing else.
     */
    private static final int MODE_RIGHT_BOTTOM = 20;
    private static final int MODE_LEFT_BOTTOM = 19;
    private static final int MODE_LEFT_TOP = 17;
    private static final int MODE_RIGHT_TOP = 18;
    private static final int MODE_LEFT = 22;
    private static final int MODE_TOP = 21;
    private static final int MODE_RIGHT = 24;
    private static final int MODE_BOTTOM = 23;
    private static final int MODE_DRAG_ONE = 25;

    /**
     * Set on DOWN or second-finger DOWN, read on each MOVE, reset to NONE when a finger lifts.
     */
    public int dragMode = NONE;


    /**
     * Screen limits from initScreenSize, used by the drag clamps and by adjustRight and
     * adjustBottom.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Working bounds in the parent's coordinates: copied from the view on each DOWN, changed by
     * the adjust methods, and applied with layout() on MOVE.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
    /**
     * Raw screen position of the previous event, so each MOVE applies only the change since the
     * last one.
     */
    public int lastTouchX;
    public int lastTouchY;


    public final Paint paint = new Paint();


    public DragScaleView(Context context) {
        super(context);
        this.setOnTouchListener(this);
        initScreenSize();
    }


    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
        initScreenSize();
    }

    public DragScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnTouchListener(this);
        initScreenSize();
    }


    /**
     * This is the finger distance at the second-pointer down, used as the base for the zoom ratio
     * until a zoom step is applied.
     */
    public float beforeLenght = 1f;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch event sets the dashed background.
        this.setBackgroundResource(R.drawable.shape_bg_dashgap);


        // 可通过event.getAction()和MotionEvent.ACTION_MASK获得单点或多点触摸事件动作类型
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 单点初次接触
            case MotionEvent.ACTION_DOWN:
                left = v.getLeft();
                right = v.getRight();
                top = v.getTop();
                bottom = v.getBottom();

                lastTouchY = (int) event.getRawY();
                lastTouchX = (int) event.getRawX();


                // Touch position inside the view. Corners are tested before edges, so a point
                // within 80 px of two edges picks the corner: in a 400 by 300 view, (390, 10)
                // gives MODE_RIGHT_TOP.
                int keyPointX = (int) event.getX();
                int keyPointY = (int) event.getY();
                int itemW = v.getRight() - v.getLeft();
                int itemH = v.getBottom() - v.getTop();
                if (keyPointX < 80 && keyPointY < 80) {
                    dragMode = MODE_LEFT_TOP;
                } else if (keyPointY < 80 && (itemW - keyPointX < 80)) {
                    dragMode = MODE_RIGHT_TOP;
                } else if (keyPointX < 80 && (itemH - keyPointY < 80)) {
                    dragMode = MODE_LEFT_BOTTOM;
                } else if (itemW - keyPointX < 80 && (itemH - keyPointY < 80)) {
                    dragMode = MODE_RIGHT_BOTTOM;
                } else if (keyPointX < 80) {
                    dragMode = MODE_LEFT;
                } else if (keyPointY < 80) {
                    dragMode = MODE_TOP;
                } else if (itemW - keyPointX < 80) {
                    dragMode = MODE_RIGHT;
                } else if (itemH - keyPointY < 80) {
                    dragMode = MODE_BOTTOM;
                } else {
                    dragMode = MODE_DRAG_ONE;
                }


                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger restarts from the current bounds, so the zoom grows from where
                // the view is now.
                left = v.getLeft();
                right = v.getRight();
                top = v.getTop();
                bottom = v.getBottom();

                lastTouchY = (int) event.getRawY();
                lastTouchX = (int) event.getRawX();
                dragMode = ZOOM;

                beforeLenght = spacing(event);

                break;
            // 单点释放
            case MotionEvent.ACTION_UP:
                // 状态改为初始化：无
                dragMode = NONE;
                break;
            // 多点释放
            case MotionEvent.ACTION_POINTER_UP:
                // 状态改为初始化：无
                dragMode = NONE;
                break;

            // 单点滑动
            case MotionEvent.ACTION_MOVE:

                // Raw screen coordinates are used because the view itself moves; coordinates
                // relative to the view would shift with it.
                int offsetX = (int) event.getRawX() - lastTouchX;
                int offsetY = (int) event.getRawY() - lastTouchY;
                switch (dragMode) {
                    case MODE_DRAG_ONE: {
                        // A plain drag moves all four sides by the same offset; each clamp below
                        // moves the opposite side too, so the size never changes.
                        int dragLeft = v.getLeft() + offsetX;
                        int dragTop = v.getTop() + offsetY;
                        int dragRight = v.getRight() + offsetX;
                        int dragBottom = v.getBottom() + offsetY;

                        // 限制在屏幕范围内
                        if (dragLeft < 0) {
                            dragLeft = 0;
                            dragRight = v.getWidth();
                        }
                        if (dragRight > screenWidth) {
                            dragRight = screenWidth;
                            dragLeft = dragRight - v.getWidth();
                        }
                        if (dragTop < 0) {
                            dragTop = 0;
                            dragBottom = v.getHeight();
                        }
                        if (dragBottom > screenHeight) {
                            dragBottom = screenHeight;
                            dragTop = dragBottom - v.getHeight();
                        }

                        CommonUtils.logDebug(TextHelper.buildFormatted("raydrag ", dragLeft, dragTop, "  ", "  ").append(dragRight).append("  ").append(dragBottom).append("  ").append(offsetX).toString());
                        // Places the view directly; the shared bounds are not updated in this
                        // mode.
                        v.layout(dragLeft, dragTop, dragRight, dragBottom);
                        break;
                    }
                    // Corner modes move the two edges that meet at that corner.
                    case MODE_LEFT_TOP:
                        adjustLeft(offsetX);
                        adjustTop(offsetY);
                        break;
                    case MODE_RIGHT_TOP:
                        adjustRight(offsetX);
                        adjustTop(offsetY);
                        break;
                    case MODE_RIGHT_BOTTOM:
                        adjustRight(offsetX);
                        adjustBottom(offsetY);
                        break;
                    case MODE_LEFT_BOTTOM:
                        adjustLeft(offsetX);
                        adjustBottom(offsetY);
                        break;
                    case MODE_LEFT:
                        adjustLeft(offsetX);
                        break;
                    case MODE_RIGHT:
                        adjustRight(offsetX);
                        break;
                    case MODE_TOP:
                        adjustTop(offsetY);
                        break;
                    case MODE_BOTTOM:
                        adjustBottom(offsetY);
                        break;

                    case ZOOM:
                        float afterLenght = spacing(event);
                        // The ratio is against the base distance, which is reset once a step is
                        // applied, so a held spread stops growing. For example, width 400 and
                        // distance 100 to 150 give (600-400)/50 = 4 px per side once.
                        float currentScale = afterLenght / beforeLenght;

                        // The cast truncates before the division by 50, so growth of less than 50
                        // px gives a step of 0.
                        int currentZoomX = (int) (currentScale * (right - left) - (right - left)) / 50;
                        int currentZoomY = (int) (currentScale * (bottom - top) - (bottom - top)) / 50;

                        // Distances of 10 px or less are ignored, leaving both the bounds and the
                        // base distance as they are.
                        if (afterLenght > 10) {
                            // Left and top move by the negated step and right and bottom by the
                            // step, so the view grows or shrinks on all sides while the 200 px
                            // minimum still holds.
                            adjustLeft(-currentZoomX);
                            adjustTop(-currentZoomY);
                            adjustRight(currentZoomX);
                            adjustBottom(currentZoomY);
                            // The base is kept while the step is 0, so a slow spread accumulates
                            // until it reaches a whole step.
                            if (currentZoomX != 0 || currentZoomY != 0) {
                                beforeLenght = afterLenght;
                            }
                        }


                        break;

                }

                // Drag mode has already laid itself out; every other mode, NONE included, applies
                // the shared bounds.
                if (dragMode != MODE_DRAG_ONE) {
                    //上述模式 可导致right，bottom,left,top发生变化
                    v.layout(left, top, right, bottom);
                }
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                break;
        }

        invalidate();
        // Returning false leaves the event to the view's own onTouchEvent as well.
        return false;

    }


    /**
     * Clamps to the left screen edge, then keeps a 200 px minimum width by pulling left back:
     * right 300 and left 150 give left 100.
     */
    public final void adjustLeft(int offsetX) {
        left += offsetX;
        if (left < 0)
            left = 0;
        int minWidth = 200;
        if (right - left < minWidth)
            left = right - minWidth;
    }

    /**
     * Mirror of adjustLeft against screenWidth, pushing right outward to keep 200 px.
     */
    public final void adjustRight(int offsetX) {
        right += offsetX;
        if (right > screenWidth)
            right = screenWidth;
        int minWidth = 200;
        if (right - left < minWidth)
            right = left + minWidth;
    }

    /**
     * Same rules as adjustLeft for the top edge: not above 0 and at least 200 px of height.
     */
    public final void adjustTop(int offsetY) {
        top += offsetY;
        if (top < 0)
            top = 0;
        int minHeight = 200;
        if (bottom - top < minHeight)
            top = bottom - minHeight;
    }

    /**
     * Clamps to screenHeight, then pushes bottom down to keep 200 px of height.
     */
    public final void adjustBottom(int offsetY) {
        bottom += offsetY;
        if (bottom > screenHeight)
            bottom = screenHeight;
        int minHeight = 200;
        if (bottom - top < minHeight)
            bottom = top + minHeight;
    }

    // 触碰两点间距离
    public static float spacing(MotionEvent event) {
        // Needs two pointers; it is reached only from the second-finger DOWN and from zoom moves,
        // and a pointer going up leaves zoom mode first.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        float z = (float) Math.sqrt(x * x + y * y);
        return z;
    }

    public final void initScreenSize() {
        // The height limit is the display height in pixels less 40.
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
