/*
 * Fills an MPAndroidChart marker for a highlighted entry: the entry's X picks a label from labels,
 * and its Y is split by CommonUtils.toHourMinute into hours and minutes and written to unitView.
 * labelView, unitView and labels are never assigned in this class, so they must be set before the
 * chart first shows the marker.
 */
package com.zz.studyroom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class ChartMarkerView extends MarkerView {
    public TextView labelView;
    public TextView unitView;
    public ArrayList labels;


    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // X is truncated to an int and used as a list index, so it must lie within labels.
        int labelIndex = (int) e.getX();
        labelView.setText((CharSequence) labels.get(labelIndex));

        int focusTodayCount = (int) e.getY();
        HourMinute hourMinute = CommonUtils.toHourMinute(focusTodayCount);
        // Zero hours shows minutes only (分钟), zero minutes shows hours only (小时), and otherwise
        // the hours and 小时 are put in front of the minutes.
        if (hourMinute.hour == 0) {
            TextHelper.appendAndSetText(new StringBuilder(), hourMinute.minute, "分钟", unitView);
        } else {
            if (hourMinute.minute == 0) {
                TextHelper.appendAndSetText(new StringBuilder(), hourMinute.hour, "小时", unitView);
            } else {
                TextHelper.appendAndSetText(new StringBuilder().append(hourMinute.hour).append("小时"), hourMinute.minute, "分钟", unitView);
            }
        }
        // Called after the text is set, since MarkerView's refreshContent measures and lays out
        // the content with the new text.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, centring it above
        // the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}
