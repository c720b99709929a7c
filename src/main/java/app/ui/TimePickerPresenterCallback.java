package app.ui;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;
import com.suke.widget.SwitchButton;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * TimePickerDialog (plan mode): the end-minute wheel sets the end minute; the finish-time switch
 * is remembered in TIME_PICKER_CAN_SET_FINISH_TIME and shows or hides the end-time rows.
 */
public final class TimePickerPresenterCallback implements OnNumberSelectedListener, SwitchButton.OnCheckedChangeListener {
    public final TimePickerDialog dialog;

    public TimePickerPresenterCallback(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNumberSelected(int position, Number item) {
        dialog.endMinute = item.intValue();
        dialog.updateUsedTime();
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        StudyRoomHelper.putBoolean("TIME_PICKER_CAN_SET_FINISH_TIME", isChecked);
        dialog.updateFinishTimeVisibility();
    }
}
