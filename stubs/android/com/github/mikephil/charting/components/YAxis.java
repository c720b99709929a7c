package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis (not served by Maven Central). */
public class YAxis extends AxisBase {
}
