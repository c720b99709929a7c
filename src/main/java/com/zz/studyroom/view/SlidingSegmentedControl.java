/*
 * Builds a rounded grey track that holds an indicator view behind a horizontal LinearLayout of
 * equal-width TextViews. setOptions rebuilds the segments and reapplies the selection, and
 * setSelectedIndex recolours the texts and then calls updateIndicator. updateIndicator sizes and
 * places the indicator from the selected child's laid-out bounds. Those bounds are zero before
 * layout, so onSizeChanged posts a SegmentedControlRunnable that runs after the current layout
 * pass.
 */
package com.zz.studyroom.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.calendar.ItemClickListener;
import app.calendar.PositionFilter;
import app.calendar.SegmentWidthAnimator;
import app.calendar.SegmentedControlRunnable;

/**
 * A row of text segments with a sliding indicator under the selected one. A click on a segment
 * asks positionFilter first; the segment becomes selected only if it agrees (or there is none).
 */
public class SlidingSegmentedControl extends FrameLayout {

    public View indicator;
    public PositionFilter positionFilter;
    private final LinearLayout container;
    private int selectedIndex;

    public SlidingSegmentedControl(Context context) {
        this(context, null);
    }

    public SlidingSegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F0F0F0"));
        background.setCornerRadius(8 * density);
        setBackground(background);
        // The 2dp inset leaves a rim of grey track around the indicator; at density 3 it is 6px on
        // each side.
        int pad = (int) (2 * density);
        setPadding(pad, pad, pad, pad);
        indicator = new View(context);
        GradientDrawable selected = new GradientDrawable();
        selected.setColor(Color.WHITE);
        selected.setCornerRadius(6 * density);
        indicator.setBackground(selected);
        // FrameLayout draws children in the order they were added, so the indicator goes in first
        // and sits under the texts. It stays 0 by 0 until updateIndicator sizes it.
        addView(indicator, new FrameLayout.LayoutParams(0, 0));
        container = new LinearLayout(context);
        addView(container, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOptions(List<String> options) {
        container.removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < options.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(options.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            // The listener is given this control, the segment's index and its text.
            item.setOnClickListener(new ItemClickListener(this, i, options.get(i)));
            // Width 0 with weight 1 splits the row evenly: three options in a 300px row get 100px
            // each.
            container.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // This keeps the index valid when the new list is shorter: index 3 with two options falls
        // back to 0. With an empty list, getChildAt(0) is null and updateIndicator returns.
        if (selectedIndex >= options.size()) {
            selectedIndex = 0;
        }
        setSelectedIndex(selectedIndex, false);
    }

    public void setOnSegmentClickListener(PositionFilter listener) {
        this.positionFilter = listener;
    }

    /**
     * There is no range check. An index past the children highlights no text, and updateIndicator
     * returns because getChildAt gives null.
     */
    public void setSelectedIndex(int index, boolean animate) {
        selectedIndex = index;
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }
        updateIndicator(animate);
    }

    /** Moves the indicator under the selected segment, sliding it there when animate is set. */
    public void updateIndicator(boolean animate) {
        View item = container.getChildAt(selectedIndex);
        // Before layout the child's width is 0, so the indicator stays where it is.
        if (item == null || item.getWidth() == 0) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(200);
            // The animator receives the current translation and width as the start, and the item's
            // left, width and height as the target.
            animator.addUpdateListener(new SegmentWidthAnimator(this, indicator.getTranslationX(), item.getLeft(),
                    lp.width, item.getWidth(), item.getHeight()));
            animator.start();
        } else {
            // item.getLeft() is measured inside the container, which shares the padded origin with
            // the indicator, so the same value lines the indicator up under the segment.
            indicator.setTranslationX(item.getLeft());
            lp.width = item.getWidth();
            lp.height = item.getHeight();
            // Reassigning the params requests a layout, so the new size takes effect.
            indicator.setLayoutParams(lp);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new SegmentedControlRunnable(this, 0));
    }
}
