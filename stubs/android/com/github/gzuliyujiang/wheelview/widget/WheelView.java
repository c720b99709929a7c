/*
 * The wheel is a platform NumberPicker, unlike AndroidPicker's own drawn View, so its look and
 * scrolling come from the platform; the selected listener hears each value change of the picker.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidPicker's WheelView (com.github.gzu-liyujiang.AndroidPicker, not served by Maven
 * Central): a platform NumberPicker over a list of items, each shown through the formatter.
 */
public class WheelView extends NumberPicker {
    /** Told when the wheel comes to rest on another item. */
    public interface OnSelectedListener {
        void onSelected(int position);
    }

    private final List<Object> data = new ArrayList<>();
    private WheelFormatter formatter;
    private OnSelectedListener selectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (selectedListener != null) selectedListener.onSelected(newVal);
        });
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        refresh();
    }

    public List<Object> getData() {
        return data;
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        refresh();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        selectedListener = listener;
    }

    public void setDefaultPosition(int position) {
        if (position >= 0 && position < data.size()) setValue(position);
    }

    /** Selects the item equal to value (numbers compare by value). */
    public void setDefaultValue(Object value) {
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item.equals(value) || item instanceof Number && value instanceof Number
                    && ((Number) item).doubleValue() == ((Number) value).doubleValue()) {
                setValue(i);
                return;
            }
        }
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }

    private void refresh() {
        int position = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        if (data.isEmpty()) return;
        String[] labels = new String[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = formatter != null ? formatter.formatItem(data.get(i)) : String.valueOf(data.get(i));
        }
        setDisplayedValues(labels);
        setValue(Math.min(position, labels.length - 1));
    }
}
