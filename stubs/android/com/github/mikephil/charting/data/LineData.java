package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's LineData (not served by Maven Central). */
public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... sets) {
        super(sets);
    }
}
