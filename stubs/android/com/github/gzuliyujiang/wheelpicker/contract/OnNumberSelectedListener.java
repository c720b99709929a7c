package com.github.gzuliyujiang.wheelpicker.contract;

/** Stand-in for AndroidPicker's OnNumberSelectedListener (not served by Maven Central). */
public interface OnNumberSelectedListener {
    void onNumberSelected(int position, Number item);
}
