/*
 * Handles two kinds of calls from a LockingMoreDialog: a chosen minute count is forwarded to the
 * dialog's callback and the dialog closes, while an index passed to matches becomes a vibration
 * setting. matches plays the chosen vibration as a preview and stores its name.
 */
package app.ui;

import app.calendar.PositionFilter;

import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.VibratorUtil;

/**
 * Listener for the LockingMoreDialog
 */
public final class VibratorDialogListener implements MoreTimeListener, PositionFilter {

    public final LockingMoreDialog dialog;

    public VibratorDialogListener(LockingMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onMinutesSelected(int minutes) {
        // pass the chosen value on and close the dialog
        dialog.callback.onHoursChanged(minutes);
        dialog.dismiss();
    }

    @Override
    public void onEditRequested() {
    }

    @Override
    public boolean matches(int index) {
        String vibratorValue;
        // prepare the string value saving into setting
        switch (index) {
            case 1:
                vibratorValue = "VIBRATOR_LONG";
                break;
            case 2:
                vibratorValue = "VIBRATOR_PATTERN";
                break;
            case 3:
                vibratorValue = "VIBRATOR_CLOSE";
                break;
            default:
                vibratorValue = "VIBRATOR_SHORT";
                break;
        }

        // do the Vibrator action
        if ("VIBRATOR_SHORT".equals(vibratorValue)) {
            // Short vibrates for 500 ms through the vibrator field directly; VIBRATOR_CLOSE plays
            // nothing but is still saved.
            VibratorUtil.getInstance(dialog.getContext()).vibrator.vibrate(500L);
        } else if ("VIBRATOR_LONG".equals(vibratorValue)) {
            VibratorUtil.getInstance(dialog.getContext()).vibrateSimple();
        } else if ("VIBRATOR_PATTERN".equals(vibratorValue)) {
            VibratorUtil.getInstance(dialog.getContext()).vibratePattern();
        }

        // do the saving the vibrator value
        StudyRoomHelper.putSettingValue("FINISH_REMIND_VIBRATOR_TYPE", vibratorValue);
        // Returns true for every index.
        return true;
    }
}
