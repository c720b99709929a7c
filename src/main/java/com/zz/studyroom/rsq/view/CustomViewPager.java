package com.zz.studyroom.rsq.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The month pager of the calendar tab and of HomeActivity.
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the adapter and the page listener, then turns to the first page shown, so the listener
     * hears that page too. The int is the pager's kind at the call sites; nothing reads it.
     */
    public void setCustomViewPagerParam(int kind, PagerAdapter adapter, OnPageChangeListener listener, int currentItem) {
        setAdapter(adapter);
        addOnPageChangeListener(listener);
        setCurrentItem(currentItem, false);
    }
}
