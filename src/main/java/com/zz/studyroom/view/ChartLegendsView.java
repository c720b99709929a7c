/*
 * Inflates the chart legend row without a parent and checks that its four required children exist
 * before adding it as this frame's only child; if any is missing it throws a NullPointerException
 * naming the first missing ID.
 */
package com.zz.studyroom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import views.ViewFinder;

import com.zz.studyroom.R;

public class ChartLegendsView extends FrameLayout {

    public ChartLegendsView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.item_chart_legends, null, false);
        // 检查布局中必需的子view是否存在
        int missingId = R.id.tv_lock_minute;
        // The checks run in order and stop at the first missing ID, which stays in missingId for
        // the error message.
        if (ViewFinder.findChildViewById(missingId, root) != null) {
            missingId = R.id.tv_percent;
            if (ViewFinder.findChildViewById(missingId, root) != null) {
                missingId = R.id.tv_title;
                if (ViewFinder.findChildViewById(missingId, root) != null) {
                    missingId = R.id.view_tag;
                    if (ViewFinder.findChildViewById(missingId, root) != null) {
                        // The inflated root must be a LinearLayout, or this cast throws.
                        setContentView((LinearLayout)root);
                        return;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void setContentView(View paramView) {
        // Earlier children are cleared so the legend row ends up as the single child.
        if (getChildCount() > 0) {
            removeAllViewsInLayout();
        }
        addView(paramView);
    }
}
