package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

/** Stand-in for MPAndroidChart's ValueFormatter (not served by Maven Central): the text of a value or axis label. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
