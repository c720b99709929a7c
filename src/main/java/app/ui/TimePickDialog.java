package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.zz.studyroom.R;

import org.jaaksi.pickerview.picker.TimePicker;

import util.callback.ResultConsumer;

/**
 * Time-of-day picker dialog of TaskRecordAddAct. The opener fills the layout, the picker and the
 * fields; the picker's listener keeps selectedTime current and confirm hands it to callback.
 */
public final class TimePickDialog extends Dialog implements View.OnClickListener {
    /** The picked time in milliseconds. */
    public long selectedTime;
    /** Runs the opener's refresh task until the dialog is dismissed. */
    public Handler handler;
    public ResultConsumer callback;
    public TimePicker timePicker;

    public TimePickDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            callback.accept(selectedTime);
        }
        dismiss();
    }
}
