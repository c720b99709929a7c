package com.razerdp.widget.animatedpieview.data;

import java.io.Serializable;

/** Stand-in for razerdp AnimatedPieView's SimplePieInfo (not served by Maven Central): one slice's value, colour and text. */
public class SimplePieInfo implements Serializable {
    private final double value;
    private final int color;
    private final String desc;

    public SimplePieInfo(double value, int color, String desc) {
        this.value = value;
        this.color = color;
        this.desc = desc;
    }

    public double getValue() { return value; }
    public int getColor() { return color; }
    public String getDesc() { return desc; }
}
