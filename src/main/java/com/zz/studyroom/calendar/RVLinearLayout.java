/*
 * Couples a calendar pager with a list below it, so that a vertical drag slides the list over the
 * calendar. onInterceptTouchEvent takes a drag only while the list is scrolled to its top.
 * onTouchEvent then moves the list's Y between recyclerMinTop, its laid-out top, and
 * recyclerMaxTop, one calendar row below the pager's top, while shifting the pager up by at most
 * the selected row's offset. On release both views animate to the end that matches the direction
 * of the last move. The expanded, canDragUp and intercepted flags and the lastRaw coordinates
 * carry state between the two touch methods. Horizontal drags made while expanded go to
 * MainActivity.pager.
 */
package com.zz.studyroom.calendar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.GlobalLayoutHandler;

import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.base.BaseApplication;
import com.zz.studyroom.utils.CommonUtils;

import app.listeners.AnimationEndListener;

public class RVLinearLayout extends LinearLayout {

    public static final int INITIAL_STATE = 0;
    /**
     * Vertical delta of the last move, kept after the move so that release can pick a direction.
     * The local variable of the same name in onInterceptTouchEvent does not touch it.
     */
    public int offsetY = 0;

    /**
     * Raw screen coordinates are used because the list and the pager move under the finger, which
     * would shift view-relative coordinates.
     */
    public int lastRawX, lastRawY;

    public RecyclerView recyclerView;
    public NonSlidableViewPager viewPager;
    /**
     * A smaller Y than recyclerMinTop: the expanded position, at the pager's top plus one row.
     */
    public int recyclerMaxTop;
    public int recyclerMinTop;
    public float viewPagerStartY;
    /**
     * True while the list rests at its start, which allows an upward drag to be intercepted.
     */
    public boolean canDragUp = true;
    public boolean expanded;


    public Context context;

    public int touchSlop = 0;

    public RVLinearLayout(Context context) {
        super(context);

        if (isInEditMode()) return;
        init(context);
    }

    public RVLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        init(context);
    }

    private void init(Context context){
        this.context = context;
        touchSlop = ViewConfiguration.get(BaseApplication.getInstance().getApplicationContext()).getScaledTouchSlop();
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(9, this));
    }

    public void setRecyclerView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }

    public void setViewPager(NonSlidableViewPager viewPager){
        this.viewPager = viewPager;
    }

    public void adjustRecyclerHeight(){

        // recyclerView height would be calculate
        int viewPagerHeight = (int) (CommonUtils.getScreenWidth(getContext()) / 7 * 0.83f);

        // Row height is screen width / 7 * 0.83, the same per-row formula NonSlidableViewPager
        // uses for its height, so recyclerMaxTop leaves exactly one calendar row showing.
        recyclerMaxTop = viewPager.getTop() + viewPagerHeight;
        CommonUtils.log("recyclerViewMaxTop=" + recyclerMaxTop + " viewPager.getTop()=" + viewPager.getTop() + " --view.getY()=" + viewPager.getY());

        recyclerMinTop = recyclerView.getTop();

        int[] location = new int[2];
        viewPager.getLocationOnScreen(location);
        int top = location[1] + viewPagerHeight;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int bottom = dm.heightPixels - top;


        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // The list's height becomes the screen height minus the bottom of that first row on
        // screen, so the list reaches the bottom of the screen once moved up to recyclerMaxTop;
        // this needs views that have already been laid out.
        layoutParams.height = bottom;
        recyclerView.setLayoutParams(layoutParams);
        invalidate();

        // Resting Y of the pager; every pager shift during and after a drag is measured from it.
        viewPagerStartY = viewPager.getY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handle = super.dispatchTouchEvent(event);

        CommonUtils.log("RVLinearLayout--dispatchTouchEvent--action=" + event.getAction() + "--handle=" + handle);
        return handle;
    }

    /**
     * Set when a horizontal drag is taken in the expanded state, so that onTouchEvent forwards
     * moves and the release to MainActivity.pager instead of moving the list.
     */
    public boolean intercepted = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // recyclerMaxTop stays 0 until adjustRecyclerHeight has run, so the first intercepted
        // touch measures the layout.
        if(recyclerMaxTop == 0){
            adjustRecyclerHeight();
        }

        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = rawX - lastRawX;
                int dy = rawY - lastRawY;


                if(expanded){
                    // While expanded, a horizontal drag beyond touch slop is taken for the outer
                    // pager; otherwise the flag is cleared for this gesture.
                    if(Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)){
                        intercepted = true;
                        return true;
                    }else{
                        intercepted = false;
                    }
                }

                // the list must be scrolled to its top before the layout takes the drag
                if (recyclerView.computeVerticalScrollOffset() != 0) {
                    // Returning false lets the list scroll its own content until it is back at the
                    // top.
                    return  false;
                }

                int offsetY = rawY - lastRawY;


                // collapsed: take any vertical drag
                if (!expanded && Math.abs(dy) > touchSlop  && Math.abs(dy) > Math.abs(dx)) {
                    CommonUtils.log("RVLinearLayout--onInterceptTouchEvent--");

                    // Resetting the last point makes onTouchEvent's first delta start from the
                    // intercept point, so the list does not jump by the slop distance.
                    lastRawX = rawX;
                    lastRawY = rawY;
                    return true;
                }

                // expanded: take a downward drag
                if (expanded && offsetY > 0 && Math.abs(dy) > Math.abs(dx) ) {
                    lastRawX = rawX;
                    lastRawY = rawY;
                    return true;
                }

                // at the start position: take an upward drag
                if (canDragUp && offsetY < 0 && Math.abs(dy) > Math.abs(dx)) {
                    lastRawX = rawX;
                    lastRawY = rawY;
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:

                // if side slide, hand to parent
                if (intercepted) {
                    lastRawX = rawX;
                    lastRawY = rawY;
                    MainActivity.pager.onTouchEvent(event);
                    return  false;
                }


                // get recyclerView offset
                offsetY = rawY - lastRawY;

                CommonUtils.log("RVLinearLayout--onTouchEvent--offsetY=" + offsetY);

                // recyclerView can move
                if (recyclerView.getY() + offsetY > recyclerMaxTop && recyclerView.getY() + offsetY < recyclerMinTop) {

                    // set offset
                    recyclerView.setY(recyclerView.getY() + offsetY);

                    // move the viewPager up with the recyclerView, at most by the selected row's offset
                    int selectedRow = CalendarCard.selectedRow;
                    // The pager moves by a fifth of the list's travel times selectedRow, capped at
                    // selectedRow full rows. With selectedRow 2, a 149-pixel row and the list 300
                    // pixels above recyclerMinTop, moveY is 120, below the 298 cap, so the pager
                    // rises 120 pixels.
                    float moveY = (recyclerMinTop - recyclerView.getY()) / 5 * (selectedRow);
                    float rowHeight = selectedRow * ((int) (CommonUtils.getScreenWidth(getContext()) / 7 * 0.83f));
                    if(moveY > rowHeight){
                        viewPager.setY(viewPagerStartY - rowHeight);
                    }else {
                        viewPager.setY(viewPagerStartY - moveY);
                    }

                    // Strictly between the two bounds the list is mid-drag, so neither end flag
                    // holds.
                    expanded = false;
                    canDragUp = false;
                } else if (recyclerView.getY() + offsetY < recyclerMaxTop) {  // scroll to end
                    // A move past recyclerMaxTop leaves the list where it was; only the flags
                    // change.
                    expanded = true;
                    canDragUp = false;
                } else {   // scroll to start
                    // Any other position, at or below recyclerMinTop or exactly at recyclerMaxTop,
                    // counts as the start, and the list is not moved.
                    expanded = false;
                    canDragUp = true;
                }

                lastRawX = rawX;
                lastRawY = rawY;

                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // a side slide ends in the parent pager
                if (intercepted) {
                    intercepted = false;
                    MainActivity.pager.onTouchEvent(event);
                    break;
                }

                // restore state
                int recyclerY;
                // The sign of the last move's delta picks the end: a positive delta snaps the list
                // back to recyclerMinTop, and a zero or negative one snaps it to recyclerMaxTop.
                if (offsetY > 0) {  // swipe down
                    recyclerY = recyclerMinTop;
                } else {  // swipe up
                    recyclerY = recyclerMaxTop;
                }

                int selectedRow = CalendarCard.selectedRow;
                int viewPagerHeight = (int) (CommonUtils.getScreenWidth(getContext()) / 7 * 0.83f);
                float viewPagerY;
                if (offsetY > 0) { // swipe down
                    viewPagerY = viewPagerStartY;
                } else { // swipe up
                    // When expanding, the pager ends selectedRow full rows up, the same cap used
                    // while dragging.
                    viewPagerY = viewPagerStartY - (selectedRow * viewPagerHeight);
                }

                ObjectAnimator animator = ObjectAnimator.ofFloat(recyclerView, "y", recyclerY);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(viewPager, "y", viewPagerY);

                 // in and out animation
                animator.setDuration(180);
                animator2.setDuration(180);

                // accelerate and decelerate
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator2.setInterpolator(new AccelerateDecelerateInterpolator());

                // The listener receives the release direction through offsetY.
                animator.addListener(new AnimationEndListener(this, offsetY));

                animator.start();
                animator2.start();

                break;
            default:
                break;
        }
        // Down, up and cancel also pass through LinearLayout's own handling, and its result is
        // returned.
        boolean handle = super.onTouchEvent(event);

        CommonUtils.log("RVLinearLayout--onTouchEvent--action=" + event.getAction() + "--handle=" + handle);
        return handle;
    }

}
