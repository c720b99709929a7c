package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/** Stand-in for MPAndroidChart's AxisBase (not served by Maven Central): labels, grid and axis line settings. */
public abstract class AxisBase extends ComponentBase {
    public ValueFormatter valueFormatter;
    public boolean drawGridLines = true, drawAxisLine = true, drawGridLinesBehindData = true;
    public int gridColor = Color.GRAY, axisLineColor = Color.GRAY, labelCount = 6;
    public float axisLineWidth = 1f;
    public DashPathEffect gridDashPathEffect;
    public Float axisMinimum, axisMaximum;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        drawGridLinesBehindData = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    /** Width in dp. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = Utils.convertDpToPixel(width);
    }

    public void setLabelCount(int count) {
        // MPAndroidChart also caps the count at 25; this stub only raises it to at least 2.
        labelCount = Math.max(2, count);
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }
}
