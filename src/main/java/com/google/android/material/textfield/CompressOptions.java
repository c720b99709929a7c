package com.google.android.material.textfield;

/** Luban compression options: a = maximum size in KB, b = gear, c = output directory (File), d = Bitmap.CompressFormat. */
public class CompressOptions {
    public int a;
    public int b;
    public Object c;
    public Object d;
}
