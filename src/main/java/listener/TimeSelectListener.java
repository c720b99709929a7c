/*
 * Stores each time picked in a TimePicker into a TimePickDialog's selectedTime, as epoch
 * milliseconds taken from Date.getTime.
 */
package listener;

import org.jaaksi.pickerview.picker.TimePicker;

import java.util.Date;

import app.ui.TimePickDialog;

/**
 * Kind 24: TaskRecordAddAct's time picker; each picked time becomes the dialog's selectedTime.
 */
public final class TimeSelectListener implements TimePicker.OnTimeSelectListener {
    public final int kind;
    /**
     * target is cast to TimePickDialog on every pick, so any other object here makes onTimeSelect
     * throw a ClassCastException.
     */
    public final Object target;

    public TimeSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        ((TimePickDialog) target).selectedTime = date.getTime();
    }
}
