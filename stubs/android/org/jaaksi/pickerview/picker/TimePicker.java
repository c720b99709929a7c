/*
 * Builder collects the type bits, the range in milliseconds, the minute step and an optional
 * formatter. The constructor expands the mixed-date and mixed-time bits, adds one NumberPicker
 * column for each field that is set, and selects the current time clamped into the range. A change
 * in any column copies every column into the shared Calendar, multiplying minutes by the step and
 * capping the day at the month's length. refresh then rebuilds each column's bounds and labels
 * from that Calendar, with months stored 0–11 but shown 1–12, and the listener receives the date.
 */
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for jaaksi PickerView's TimePicker (not served by Maven Central): one NumberPicker column
 * per field the type asks for (year, month, day, hour, minute), within the range, minutes stepped by
 * the offset; each change is reported to the listener with the selected date.
 */
public class TimePicker extends BasePicker {
    public static final int TYPE_YEAR = 1, TYPE_MONTH = 2, TYPE_DAY = 4, TYPE_HOUR = 8, TYPE_MINUTE = 16,
            TYPE_MIXED_DATE = 32, TYPE_MIXED_TIME = 64, TYPE_12_HOUR = 128;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /** The text of a column row: type is the column's TYPE_, value the row's field value. */
    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int position, long value);
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private long start = 0L, end = 4133865600000L;
        private int minuteOffset = 1;
        private Formatter formatter;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setRangDate(long startMillis, long endMillis) {
            start = startMillis;
            end = endMillis;
            return this;
        }

        public Builder setTimeMinuteOffset(int offset) {
            minuteOffset = Math.max(1, offset);
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }

    private final Builder b;
    private final Calendar selected = Calendar.getInstance();
    private final List<NumberPicker> columns = new ArrayList<>();
    private final List<Integer> columnTypes = new ArrayList<>();

    private TimePicker(Builder builder) {
        super(builder.context);
        b = builder;
        int type = b.type | ((b.type & TYPE_MIXED_DATE) != 0 ? TYPE_YEAR | TYPE_MONTH | TYPE_DAY : 0) | ((b.type & TYPE_MIXED_TIME) != 0 ? TYPE_HOUR | TYPE_MINUTE : 0);
        selected.setTimeInMillis(Math.max(b.start, Math.min(System.currentTimeMillis(), b.end)));
        for (int i = 0; i < TYPES.length; i++) {
            if ((type & TYPES[i]) == 0) continue;
            NumberPicker column = new NumberPicker(context);
            column.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            column.setWrapSelectorWheel(BasePickerView.sDefaultIsCirculation);
            column.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged());
            container.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            columns.add(column);
            columnTypes.add(i);
        }
        refresh();
    }

    /** Selects the given time (clamped into the range). */
    public void setSelectedDate(long millis) {
        selected.setTimeInMillis(Math.max(b.start, Math.min(millis, b.end)));
        refresh();
    }

    public Date getSelectedDate() {
        return selected.getTime();
    }

    private void onColumnChanged() {
        for (int c = 0; c < columns.size(); c++) {
            int i = columnTypes.get(c);
            int value = columns.get(c).getValue();
            if (FIELDS[i] == Calendar.MINUTE) value *= b.minuteOffset;
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) value = Math.min(value, selected.getActualMaximum(Calendar.DAY_OF_MONTH));
            selected.set(FIELDS[i], value);
        }
        refresh();
        if (b.listener != null) b.listener.onTimeSelect(this, selected.getTime());
    }

    public void refresh() {
        Calendar min = Calendar.getInstance(), max = Calendar.getInstance();
        min.setTimeInMillis(b.start);
        max.setTimeInMillis(b.end);
        for (int c = 0; c < columns.size(); c++) {
            int i = columnTypes.get(c), field = FIELDS[i];
            int lo, hi;
            if (field == Calendar.YEAR) { lo = min.get(Calendar.YEAR); hi = max.get(Calendar.YEAR); }
            else if (field == Calendar.MONTH) { lo = 0; hi = 11; }
            else if (field == Calendar.DAY_OF_MONTH) { lo = 1; hi = selected.getActualMaximum(Calendar.DAY_OF_MONTH); }
            else if (field == Calendar.HOUR_OF_DAY) { lo = 0; hi = 23; }
            else { lo = 0; hi = 59 / b.minuteOffset; }
            NumberPicker column = columns.get(c);
            String[] labels = new String[hi - lo + 1];
            for (int v = lo; v <= hi; v++) {
                long shown = field == Calendar.MINUTE ? (long) v * b.minuteOffset : field == Calendar.MONTH ? v + 1 : v;
                labels[v - lo] = b.formatter != null ? String.valueOf(b.formatter.format(this, TYPES[i], v - lo, shown)) : String.valueOf(shown);
            }
            column.setDisplayedValues(null);
            column.setMinValue(lo);
            column.setMaxValue(hi);
            column.setDisplayedValues(labels);
            int current = selected.get(field);
            column.setValue(field == Calendar.MINUTE ? current / b.minuteOffset : current);
            for (int k = 0; k < column.getChildCount(); k++) {
                if (column.getChildAt(k) instanceof android.widget.TextView) {
                    ((android.widget.TextView) column.getChildAt(k)).setTextSize(TypedValue.COMPLEX_UNIT_SP, PickerView.sOutTextSize);
                }
            }
        }
    }
}
