/*
 * Fills the wheel with startValue, then each step more while not past endValue, and tells the
 * listener the picked position and its number.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidPicker's NumberWheelLayout (not served by Maven Central): one wheel of the numbers start..end by step. */
public class NumberWheelLayout extends LinearLayout {
    private final WheelView wheelView;
    private OnNumberSelectedListener listener;

    public NumberWheelLayout(Context context) {
        this(context, null);
    }

    public NumberWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        wheelView.setOnSelectedListener(position -> {
            if (listener != null) listener.onNumberSelected(position, (Number) wheelView.getData().get(position));
        });
    }

    public void setRange(int startValue, int endValue, int step) {
        List<Integer> items = new ArrayList<>();
        for (int i = startValue; i <= endValue; i += step) items.add(i);
        wheelView.setData(items);
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        this.listener = listener;
    }

    public WheelView getWheelView() {
        return wheelView;
    }
}
