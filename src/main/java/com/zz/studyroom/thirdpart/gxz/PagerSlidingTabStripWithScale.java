/*
 * Extends PagerSlidingTabStrip so the selected tab is drawn 1.2 times larger. During a user drag,
 * onTabsScrolled moves the scale from the current tab to the next by the scroll offset.
 * updateTabStyles sets the final sizes when a page is selected or the pager becomes idle.
 */
package com.zz.studyroom.thirdpart.gxz;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A PagerSlidingTabStrip whose current tab's text is drawn larger; while the user drags the pager
 * the size passes from one tab to the next.
 */
public class PagerSlidingTabStripWithScale extends PagerSlidingTabStrip {

    private static final float SELECTED_SCALE = 1.2f;

    public boolean pageScrolling;

    public PagerSlidingTabStripWithScale(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripWithScale(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void scrollToChild(PagerSlidingTabStripWithScale strip, int position, int offset) {
        PagerSlidingTabStrip.scrollToChild(strip, position, offset);
    }

    @Override
    protected int tabClickMode() {
        return 5;
    }

    @Override
    protected int tabLayoutKind() {
        return 4;
    }

    @Override
    protected void onScrollStateChanged(int state) {
        // pageScrolling turns on with a drag and lasts through the settling that follows it. Idle
        // clears it, and so does settling without a drag, as after a tab click; those jumps change
        // size only through updateTabStyles.
        pageScrolling = state == ViewPager.SCROLL_STATE_DRAGGING
                || (pageScrolling && state == ViewPager.SCROLL_STATE_SETTLING);
        super.onScrollStateChanged(state);
    }

    @Override
    protected void onTabsScrolled(int position, float positionOffset) {
        super.onTabsScrolled(position, positionOffset);
        if (!pageScrolling) {
            return;
        }
        TextView tab = (TextView) tabsContainer.getChildAt(position);
        TextView next = (TextView) tabsContainer.getChildAt(position + 1);
        if (tab != null && next != null) {
            // Example: offset 0.25 gives 1.2 − 0.05 = 1.15 for the current tab and 1.05 for the
            // next.
            setScale(tab, SELECTED_SCALE - (SELECTED_SCALE - 1) * positionOffset);
            setScale(next, 1 + (SELECTED_SCALE - 1) * positionOffset);
        }
    }

    @Override
    public void updateTabStyles() {
        super.updateTabStyles();
        int selected = pager == null ? currentPosition : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            setScale(tabsContainer.getChildAt(i), i == selected ? SELECTED_SCALE : 1.0f);
        }
    }

    private static void setScale(android.view.View tab, float scale) {
        tab.setScaleX(scale);
        tab.setScaleY(scale);
    }
}
