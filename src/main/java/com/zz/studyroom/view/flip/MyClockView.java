package com.zz.studyroom.view.flip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import timer.DownCountTimerListener;

/**
 * Flip clock counting days, hours, minutes and seconds down; UiTaskRunnable kind 5 is its one-second
 * tick, run on handler while isRunning. overtimeSeconds holds the ticks still to wait before the digits move.
 */
public class MyClockView extends LinearLayout {
    public final FlipDigitView dayView, hourView, minuteView, secondView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int overtimeSeconds;
    public boolean isRunning;
    public DownCountTimerListener listener;

    public MyClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(dayView = new FlipDigitView(context, null));
        addView(hourView = new FlipDigitView(context, null));
        addView(minuteView = new FlipDigitView(context, null));
        addView(secondView = new FlipDigitView(context, null));
    }

    public int getClockDayValue() {
        return dayView.getCurrentValue();
    }

    public int getClockHourValue() {
        return hourView.getCurrentValue();
    }

    public int getClockMinValue() {
        return minuteView.getCurrentValue();
    }
}
