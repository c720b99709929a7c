/*
 * A ViewPager whose swiping can be turned off with setSlidable(false). While it is off, it
 * intercepts every touch so its pages get none, and forwards each event to parentViewPager if one
 * was set. Its measured height is always derived from its width as six calendar rows.
 */
package com.zz.studyroom.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSlidableViewPager extends ViewPager {
    public boolean slidable = true;
    public ViewPager parentViewPager;


    public NonSlidableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public NonSlidableViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(slidable) {
            return super.onInterceptTouchEvent(event);
        }
        // Claiming the whole gesture keeps page content from handling touches while sliding is
        // off.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(slidable){
            return super.onTouchEvent(event);
        }else{
            if(parentViewPager !=null){
                parentViewPager.onTouchEvent(event);
            }
        }

        return false;
    }

    public void setSlidable(boolean slidable){
        this.slidable = slidable;
    }

    public void setParentViewpager(ViewPager viewPager){
        parentViewPager = viewPager;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // height is six calendar rows, each row 0.83 of a column width
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division happens first: a width of 1080 gives 154, then 154*0.83*6 = 766.92,
        // which is truncated to 766.
        int newWidth = (int) (width / 7 * 0.83F * 6);

        setMeasuredDimension(width, newWidth);

    }

}
