package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's PieData (not served by Maven Central). */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet set) {
        super(set);
    }

    public PieDataSet getDataSet() {
        return dataSets.get(0);
    }
}
