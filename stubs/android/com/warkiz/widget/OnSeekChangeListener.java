package com.warkiz.widget;

/** Stand-in for warkiz IndicatorSeekBar's OnSeekChangeListener (not served by Maven Central). */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    default void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    default void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
