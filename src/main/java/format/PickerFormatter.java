package format;

import org.jaaksi.pickerview.picker.TimePicker;

/**
 * Kind 13: TaskRecordAddAct's time picker shows hours and minutes with two digits, 08 and 05.
 */
public final class PickerFormatter implements TimePicker.Formatter {
    public final int kind;

    public PickerFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence format(TimePicker picker, int type, int position, long value) {
        return String.format("%02d", value);
    }
}
