/*
 * SeekBar listener for WidgetVerticalSettingActivity: mode 0 drives background alpha and any other
 * mode drives text size. Each progress change updates the activity's field, its label and the
 * preview straight away. The value is saved to settings only when the drag stops, so saving
 * depends on the fields set during the drag.
 */
package app.handlers;

import android.util.TypedValue;
import android.widget.SeekBar;

import com.zz.studyroom.activity.WidgetVerticalSettingActivity;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

public final class VerticalSettingSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;

    public VerticalSettingSeekListener(WidgetVerticalSettingActivity verticalSettingAct, int mode) {
        this.mode = mode;
        this.verticalSettingAct = verticalSettingAct;
    }

    public final WidgetVerticalSettingActivity verticalSettingAct;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        WidgetVerticalSettingActivity act = verticalSettingAct;
        switch (this.mode) {
            case 0:
                // The raw progress becomes bgAlpha and is applied together with the current
                // bgColor.
                act.bgAlpha = progress;
                TextHelper.setTextWithPrefix(progress, act.bgAlphaLabel, "");
                act.applyBgAlpha(progress, act.bgColor);
                return;
            default:
                // Progress is offset by 16, so progress 4 gives size 20: the days text becomes
                // 20sp and the event and date text 6 less, 14sp.
                act.textSize = progress + 16;
                TextHelper.appendAndSetText(new StringBuilder(), act.textSize, "", act.textSizeLabel);
                act.widgetEventText.setTextSize(TypedValue.COMPLEX_UNIT_SP, act.textSize - 6);
                act.widgetDaysText.setTextSize(TypedValue.COMPLEX_UNIT_SP, act.textSize);
                act.widgetDateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, act.textSize - 6);
                return;
        }


    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {

        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        WidgetVerticalSettingActivity act = verticalSettingAct;
        switch (this.mode) {
            case 0:
                StudyRoomHelper.putSettingValue(act.bgAlphaKey, act.bgAlpha);
                return;
            default:
                StudyRoomHelper.putSettingValue(act.textSizeKey, act.textSize);
                return;
        }
    }
}
