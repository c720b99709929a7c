package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for MPAndroidChart's LineChart (not served by Maven Central): each data set as a line (or
 * a smooth curve) over x, y grid lines and labels from the left axis, x labels from the x axis
 * formatter, optional fill and circles; a touch highlights the nearest entry and shows the marker.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    /**
     * The right axis only holds settings and is never drawn, while MPAndroidChart draws an enabled
     * right axis by default.
     */
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    /**
     * These three are empty here; in MPAndroidChart they turn the drag, zoom and pinch-zoom
     * gestures on or off, and this stub has none of those gestures.
     */
    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }

    private float minX, maxX, minY, maxY, left, top, right, bottom;

    private void bounds() {
        minX = Float.MAX_VALUE; maxX = -Float.MAX_VALUE; minY = Float.MAX_VALUE; maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
            }
        }
        if (axisLeft.axisMinimum != null) minY = axisLeft.axisMinimum;
        if (axisLeft.axisMaximum != null) maxY = axisLeft.axisMaximum;
        if (maxY <= minY) maxY = minY + 1;
        if (maxX <= minX) maxX = minX + 1;
        left = extraLeft + (axisLeft.isEnabled() ? axisLeft.getTextSize() * 3 : 0);
        right = getWidth() - extraRight;
        top = extraTop;
        bottom = getHeight() - extraBottom - (xAxis.isEnabled() ? xAxis.getTextSize() * 2 : 0);
    }

    private float px(float x) { return left + (x - minX) / (maxX - minX) * (right - left); }
    private float py(float y) { return bottom - (y - minY) / (maxY - minY) * (bottom - top) * phaseY; }

    @Override
    protected void drawData(Canvas canvas) {
        bounds();
        paint.setStyle(Paint.Style.STROKE);
        if (axisLeft.isEnabled()) {
            paint.setPathEffect(axisLeft.gridDashPathEffect);
            for (int i = 0; i < axisLeft.labelCount; i++) {
                float value = minY + (maxY - minY) * i / (axisLeft.labelCount - 1);
                float y = bottom - (value - minY) / (maxY - minY) * (bottom - top);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axisLeft.gridColor);
                if (axisLeft.drawGridLines) canvas.drawLine(left, y, right, y, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(axisLeft.getTextSize());
                paint.setTextAlign(Paint.Align.RIGHT);
                // Y labels are always rounded integers here, and the left axis value formatter is
                // ignored, unlike MPAndroidChart.
                canvas.drawText(String.valueOf(Math.round(value)), left - 4, y, paint);
            }
            paint.setPathEffect(null);
        }
        // X labels always go below the plot, one per whole x value, whatever the axis position,
        // and no vertical grid lines are drawn. MPAndroidChart honours the position, which is top
        // by default, and draws x grid lines.
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(xAxis.getTextSize());
            paint.setColor(xAxis.getTextColor());
            for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
                String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(x) : String.valueOf(x);
                canvas.drawText(label, px(x), bottom + xAxis.getTextSize() * 1.5f, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(xAxis.axisLineColor);
            paint.setStrokeWidth(xAxis.axisLineWidth);
            if (xAxis.drawAxisLine) canvas.drawLine(left, bottom, right, bottom, paint);
        }
        for (LineDataSet set : data.getDataSets()) drawSet(canvas, set);
        // Only the marker is drawn for a highlight; the data set's highlight colour is never read,
        // so no highlight lines appear as they do in MPAndroidChart.
        if (marker != null && highlighted != null && highlighted.length > 0) {
            Highlight h = highlighted[0];
            LineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            for (Entry e : set.getEntries()) {
                if (e.getX() == h.getX()) {
                    marker.refreshContent(e, h);
                    marker.draw(canvas, px(e.getX()), py(e.getY()));
                }
            }
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        Path path = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY());
            // STEPPED is drawn as straight segments, and both bezier modes share one curve, unlike
            // MPAndroidChart, which draws real steps and two different curve styles.
            if (i == 0) path.moveTo(x, y);
            else if (set.mode == LineDataSet.Mode.LINEAR || set.mode == LineDataSet.Mode.STEPPED) path.lineTo(x, y);
            else path.cubicTo((prevX + x) / 2, prevY, (prevX + x) / 2, y, x, y);
            prevX = x;
            prevY = y;
        }
        if (set.drawFilled && set.getEntryCount() > 0) {
            Path fill = new Path(path);
            fill.lineTo(prevX, bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.fillColor);
            paint.setAlpha(set.fillAlpha);
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.lineWidth);
        paint.setColor(set.getColor(0));
        canvas.drawPath(path, paint);
        if (set.drawCircles) {
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getEntries()) {
                // Only the first circle colour is used for every entry, while MPAndroidChart
                // cycles through the list by entry index.
                paint.setColor(set.circleColors.isEmpty() ? set.getColor(0) : set.circleColors.get(0));
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.circleRadius, paint);
                if (set.drawCircleHole) {
                    paint.setColor(set.circleHoleColor);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), set.circleHoleRadius, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, moves included, highlights the entry of the first data set that is
        // nearest in x. There is no tap detection or gesture handling as in MPAndroidChart.
        if (!touchEnabled || !hasData()) return false;
        bounds();
        float x = minX + (event.getX() - left) / (right - left) * (maxX - minX);
        Entry nearest = null;
        for (Entry e : data.getDataSetByIndex(0).getEntries()) {
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) nearest = e;
        }
        if (nearest != null) highlightValues(new Highlight[]{new Highlight(nearest.getX(), nearest.getY(), 0)});
        return true;
    }
}
