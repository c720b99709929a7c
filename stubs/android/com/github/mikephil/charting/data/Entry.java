package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's Entry (not served by Maven Central): one (x, y) value with optional data. */
public class Entry {
    private float x, y;
    private Object data;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
