/*
 * Keeps the styles a line chart reads; unlike MPAndroidChart, which clamps the line width to 0–10
 * dp, setLineWidth here converts any width it is given.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's LineDataSet (not served by Maven Central): a line through entries, with circles and fill. */
public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public Mode mode = Mode.LINEAR;
    public float lineWidth = Utils.convertDpToPixel(2.5f), circleRadius = Utils.convertDpToPixel(8f), circleHoleRadius = Utils.convertDpToPixel(4f);
    public List<Integer> circleColors = new ArrayList<>();
    public int circleHoleColor = Color.WHITE, fillColor = Color.rgb(140, 234, 255), fillAlpha = 85, highLightColor = Color.rgb(255, 187, 115);
    public boolean drawCircles = true, drawCircleHole = true, drawFilled;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        circleColors.add(Color.rgb(140, 234, 255));
    }

    public void setMode(Mode mode) { this.mode = mode; }
    /** Width in dp. */
    public void setLineWidth(float width) { lineWidth = Utils.convertDpToPixel(width); }
    /** Radius in dp. */
    public void setCircleRadius(float radius) { circleRadius = Utils.convertDpToPixel(radius); }
    /** Radius in dp. */
    public void setCircleHoleRadius(float radius) { circleHoleRadius = Utils.convertDpToPixel(radius); }

    public void setCircleColor(int color) {
        circleColors = new ArrayList<>();
        circleColors.add(color);
    }

    public void setCircleHoleColor(int color) { circleHoleColor = color; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public void setFillColor(int color) { fillColor = color; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }
    public void setHighLightColor(int color) { highLightColor = color; }
}
