package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's PieChart (not served by Maven Central): one slice per entry in the
 * data set's colours (slices below the minimum angle are drawn at that angle), an optional hole, and
 * each slice's label and value written at its middle.
 */
public class PieChart extends Chart<PieData> {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private boolean drawEntryLabels = true, usePercentValues, drawHole = true;
    private float minAngleForSlices, holeRadiusPercent = 50f, rotationAngle = 270f;
    private int holeColor = Color.WHITE, entryLabelColor = Color.WHITE;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public void setMinAngleForSlices(float angle) { minAngleForSlices = angle; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setHoleRadius(float percent) { holeRadiusPercent = percent; }
    /**
     * From here to setHighlightPerTapEnabled, every setter except setRotationAngle does nothing.
     * In MPAndroidChart they style the translucent ring around the hole, show the centre text, and
     * allow rotation by finger and highlighting per tap.
     */
    public void setTransparentCircleColor(int color) { }
    public void setTransparentCircleAlpha(int alpha) { }
    public void setDrawCenterText(boolean enabled) { }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public void setRotationEnabled(boolean enabled) { }
    public void setHighlightPerTapEnabled(boolean enabled) { }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    /** Size in dp. */
    public void setEntryLabelTextSize(float size) { labelPaint.setTextSize(Utils.convertDpToPixel(size)); }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        float total = 0;
        for (PieEntry e : set.getEntries()) total += Math.max(0, e.getValue());
        if (total <= 0) return;
        float size = Math.min(getWidth() - extraLeft - extraRight, getHeight() - extraTop - extraBottom);
        float cx = extraLeft + (getWidth() - extraLeft - extraRight) / 2f, cy = extraTop + (getHeight() - extraTop - extraBottom) / 2f;
        float radius = size / 2f * 0.8f;
        box.set(cx - radius, cy - radius, cx + radius, cy + radius);
        int count = set.getEntryCount();
        float[] sweeps = new float[count];
        float sweepTotal = 0;
        for (int i = 0; i < count; i++) {
            sweeps[i] = Math.max(minAngleForSlices, 360f * Math.max(0, set.getEntryForIndex(i).getValue()) / total);
            sweepTotal += sweeps[i];
        }
        float angle = rotationAngle;
        for (int i = 0; i < count; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sweeps[i] * 360f / sweepTotal * phaseY;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, slicePaint);
            double mid = Math.toRadians(angle + sweep / 2);
            float lx = cx + (float) Math.cos(mid) * radius * 0.85f, ly = cy + (float) Math.sin(mid) * radius * 0.85f;
            labelPaint.setColor(entryLabelColor);
            if (drawEntryLabels && e.getLabel() != null) canvas.drawText(e.getLabel(), lx, ly, labelPaint);
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? e.getValue() / total * 100f : e.getValue();
                String text = set.getValueFormatter() != null ? set.getValueFormatter().getPieLabel(value, e) : String.valueOf(value);
                // Value text is drawn with the entry label paint's size, so the data set's value
                // text size is ignored, unlike MPAndroidChart.
                labelPaint.setColor(set.getValueTextColor(i));
                canvas.drawText(text, lx, ly + labelPaint.getTextSize(), labelPaint);
            }
            angle += sweep;
        }
        if (drawHole) {
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, slicePaint);
        }
    }
}
