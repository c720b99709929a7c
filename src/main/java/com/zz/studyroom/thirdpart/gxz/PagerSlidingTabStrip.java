/*
 * Mirrors a ViewPager's pages as a row of TextView tabs inside a HorizontalScrollView.
 * setViewPager registers a page listener whose scroll callback stores the current position and
 * fraction, scrolls the strip and redraws it; onDraw reads those two fields to slide the indicator
 * between tabs. notifyDataSetChanged rebuilds the tabs from the pager's adapter, and
 * updateTabStyles recolours them when a page is selected, the pager settles or a colour changes.
 * Subclasses change the behaviour through onTabsScrolled, onScrollStateChanged, updateTabStyles
 * and the two kind numbers.
 */
package com.zz.studyroom.thirdpart.gxz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zz.studyroom.view.SmoothCheckBox;

import app.calendar.GlobalLayoutHandler;
import app.dispatch.CompositeHandler;

/**
 * A scrolling row of tabs, one per page of a ViewPager, with an indicator line under the current
 * tab that follows the pager's scrolling. A click on a tab moves the pager to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    public ViewPager pager;
    /**
     * onPageScrolled writes currentPosition and currentPositionOffset and onDraw reads them. The
     * offset runs from 0 at position toward 1 at the next page.
     */
    public int currentPosition;
    public boolean smoothScroll = true;
    protected final LinearLayout tabsContainer;
    protected float currentPositionOffset;
    protected int indicatorColor = Color.parseColor("#4CAF50");
    protected int underlineColor = Color.TRANSPARENT;
    protected int textColor = Color.parseColor("#999999");
    protected int selectedTextColor = Color.parseColor("#333333");
    protected boolean shouldExpand;
    protected boolean fadeEnabled;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int tabPadding;
    private final int indicatorHeight;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to the strip's width when the tabs are narrower,
        // which the weighted layout of shouldExpand depends on. setWillNotDraw(false) is needed
        // because a ViewGroup otherwise skips onDraw, where the indicator is painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        // Both sizes are converted from dp once; at density 2 the tab padding is 24 px and the
        // indicator is 4 px.
        tabPadding = (int) (12 * density);
        indicatorHeight = (int) (2 * density);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pager must already have its adapter, because the tabs are built from it right away. Each
     * call adds one more page listener to the pager.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                View tab = tabsContainer.getChildAt(position);
                // The strip scrolls by the same fraction of the current tab's width as the pager
                // has moved, so the tab row follows a drag; invalidate then redraws the indicator.
                scrollToChild(PagerSlidingTabStrip.this, position, tab == null ? 0 : (int) (positionOffset * tab.getWidth()));
                onTabsScrolled(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                onScrollStateChanged(state);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // setViewPager must come first, because pager is read here without a null check. A pager
        // with no adapter gives no tabs.
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // position is captured for each tab. A click on the tab already shown calls
            // onTabReselected and any other tab calls onTabSelected, both on a new
            // CompositeHandler built with this strip's tabClickMode.
            tab.setOnClickListener(v -> {
                TabClickListener listener = new CompositeHandler(position, tabClickMode(), this);
                if (pager.getCurrentItem() != position) {
                    listener.onTabSelected();
                } else {
                    listener.onTabReselected();
                }
            });
            // With shouldExpand every tab gets zero width and weight 1, so the tabs share the
            // strip's width equally; otherwise each tab wraps its text and the row can scroll.
            tabsContainer.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
        // Each rebuild registers another GlobalLayoutHandler with the view tree, built with this
        // strip's tabLayoutKind.
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(tabLayoutKind(), this));
    }

    /** The CompositeHandler mode that moves this kind of strip to a tab. */
    protected int tabClickMode() {
        return 4;
    }

    /** The GlobalLayoutHandler kind that restyles this kind of strip after layout. */
    protected int tabLayoutKind() {
        return 3;
    }

    protected void onTabsScrolled(int position, float positionOffset) {
        // Only the current tab and the one after it are recoloured. The current tab takes the
        // colour pair blended at the scroll offset, and the next tab takes the same pair in
        // reverse order. The last tab has no next tab, so it is left as it is.
        if (fadeEnabled) {
            TextView tab = (TextView) tabsContainer.getChildAt(position);
            TextView next = (TextView) tabsContainer.getChildAt(position + 1);
            if (tab != null && next != null) {
                tab.setTextColor(SmoothCheckBox.getGradientColor(selectedTextColor, positionOffset, textColor));
                next.setTextColor(SmoothCheckBox.getGradientColor(textColor, positionOffset, selectedTextColor));
            }
        }
    }

    protected void onScrollStateChanged(int state) {
        // Once the pager is idle, updateTabStyles replaces any in-between faded colours with the
        // plain and selected ones.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            updateTabStyles();
        }
    }

    /** Colours every tab: the pager's current page selected, the others plain. */
    public void updateTabStyles() {
        // Without a pager, the last position that onPageScrolled stored is taken.
        int selected = pager == null ? currentPosition : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? selectedTextColor : textColor);
        }
    }

    /** Scrolls the strip so that the tab at position, moved by offset pixels, shows near the left. */
    public static void scrollToChild(PagerSlidingTabStrip strip, int position, int offset) {
        View tab = strip.tabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Example: at density 2 tabPadding is 24 px, so tab 2 at left 300 with offset 0 scrolls to
        // 300 − 96 = 204. Only tab 0 with no offset skips the subtraction and scrolls to its own
        // left. HorizontalScrollView.scrollTo clamps the value to the scrollable range.
        int newScrollX = tab.getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= strip.tabPadding * 4;
        }
        strip.scrollTo(newScrollX, 0);
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Tabs are rebuilt only once a pager is set, since notifyDataSetChanged reads it.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        int height = getHeight();
        paint.setColor(underlineColor);
        // The underline spans the whole tab row at half the indicator's height, beneath the
        // indicator drawn next.
        canvas.drawRect(0, height - indicatorHeight / 2.0f, tabsContainer.getWidth(), height, paint);
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // Example: with tab 0..100, next tab 100..260 and offset 0.5, left becomes 50 and right
        // becomes 180.
        if (next != null && currentPositionOffset > 0) {
            left += (next.getLeft() - left) * currentPositionOffset;
            right += (next.getRight() - right) * currentPositionOffset;
        }
        // A quarter of the width is cut from each side, so the indicator covers the middle half:
        // 50..180 becomes 82.5..147.5.
        float inset = (right - left) / 4;
        paint.setColor(indicatorColor);
        canvas.drawRect(left + inset, height - indicatorHeight, right - inset, height, paint);
    }
}
