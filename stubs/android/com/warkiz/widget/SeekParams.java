package com.warkiz.widget;

/** Stand-in for warkiz IndicatorSeekBar's SeekParams (not served by Maven Central): one seek change. */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
