/*
 * Settings are public fields with setters only, while MPAndroidChart keeps them private behind
 * getters such as getValueLineColor, which its pie renderer reads.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/** Stand-in for MPAndroidChart's PieDataSet (not served by Maven Central): the slices, and where their values are written. */
public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    public ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE, yValuePosition = ValuePosition.INSIDE_SLICE;
    public boolean usingSliceColorAsValueLineColor;
    public int valueLineColor = Color.BLACK;
    public float valueLineWidth = 1f, valueLinePart1OffsetPercentage = 75f, valueLinePart1Length = 0.3f, valueLinePart2Length = 0.4f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setXValuePosition(ValuePosition position) { xValuePosition = position; }
    public void setYValuePosition(ValuePosition position) { yValuePosition = position; }
    public void setUsingSliceColorAsValueLineColor(boolean enabled) { usingSliceColorAsValueLineColor = enabled; }
    public void setValueLineColor(int color) { valueLineColor = color; }
    public void setValueLineWidth(float width) { valueLineWidth = width; }
    public void setValueLinePart1OffsetPercentage(float percent) { valueLinePart1OffsetPercentage = percent; }
    public void setValueLinePart1Length(float length) { valueLinePart1Length = length; }
    public void setValueLinePart2Length(float length) { valueLinePart2Length = length; }
}
