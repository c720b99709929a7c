package com.zz.studyroom.view.flip;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/** A flip card holding a number that counts down one step at a time (e.g. "60" turns to "59"). */
public class FlipDigitView extends FlipClockView {
    private int value;

    public FlipDigitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setClockTime(String newTime) {
        value = Integer.parseInt(newTime);
        super.setClockTime(newTime);
    }

    public int getCurrentValue() {
        return value;
    }

    public void countDown() {
        setClockTime(String.format(Locale.US, "%02d", value - 1));
    }
}
