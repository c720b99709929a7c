package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's DataSet (not served by Maven Central): entries, a label, colours and value-text settings. */
public abstract class DataSet<T extends Entry> {
    protected final List<T> entries;
    protected final String label;
    protected List<Integer> colors = new ArrayList<>();
    protected List<Integer> valueColors = new ArrayList<>();
    protected boolean drawValues = true;
    protected float valueTextSize = Utils.convertDpToPixel(17f);
    protected ValueFormatter valueFormatter;

    protected DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        valueColors.add(Color.BLACK);
    }

    public List<T> getEntries() { return entries; }
    public int getEntryCount() { return entries.size(); }
    public T getEntryForIndex(int i) { return entries.get(i); }
    public String getLabel() { return label; }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    /**
     * An empty colour list gives black here, and the same holds for value text colours below.
     * MPAndroidChart takes the index modulo the list size directly, so an empty list fails there.
     */
    public int getColor(int index) {
        return colors.isEmpty() ? Color.BLACK : colors.get(index % colors.size());
    }

    public void setValueTextColors(List<Integer> colors) {
        valueColors = colors;
    }

    public int getValueTextColor(int index) {
        return valueColors.isEmpty() ? Color.BLACK : valueColors.get(index % valueColors.size());
    }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    /** Size in dp. */
    public void setValueTextSize(float size) { valueTextSize = Utils.convertDpToPixel(size); }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : entries) min = Math.min(min, e.getY());
        return entries.isEmpty() ? 0 : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : entries) max = Math.max(max, e.getY());
        return entries.isEmpty() ? 0 : max;
    }
}
