package com.google.android.material.textfield;

/** Luban compression options: maximum size in KB, gear, output directory (File), Bitmap.CompressFormat. */
public class CompressOptions {
    public int maxSizeKb;
    public int gear;
    public Object outputDir;
    public Object format;
}
