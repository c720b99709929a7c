package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description (not served by Maven Central): the small text in a chart corner. */
public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
