package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (not served by Maven Central): a row of colour squares with the data set labels. */
public class Legend extends ComponentBase {
}
