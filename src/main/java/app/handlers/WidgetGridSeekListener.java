/*
 * SeekBar listener for WidgetTaskGridSettingsAct that saves each progress change straight to
 * settings and then refreshes the matching preview. Mode 0 handles header alpha, 1 content alpha
 * and any other value the corner radius. Nothing happens when a drag starts or stops, because
 * values are already saved while dragging.
 */
package app.handlers;

import android.widget.SeekBar;

import com.zz.studyroom.activity.WidgetTaskGridSettingsAct;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class WidgetGridSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final WidgetTaskGridSettingsAct settingsAct;
    public final int mode;

    public WidgetGridSeekListener(WidgetTaskGridSettingsAct act, int mode) {
        this.mode = mode;
        this.settingsAct = act;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        switch (mode) {
            case 0:
                StudyRoomHelper.putSettingValue(settingsAct.headerAlphaKey, progress);
                settingsAct.refreshHeaderColor();
                return;
            case 1:
                StudyRoomHelper.putSettingValue(settingsAct.contentAlphaKey, progress);
                settingsAct.refreshContentColor();
                return;
            default:
                // Radius is stored as progress plus 3, so progress 0 saves 3 and the saved radius
                // is never below 3 for non-negative progress.
                StudyRoomHelper.putSettingValue(settingsAct.cornerRadiusKey, progress + 3);
                settingsAct.refreshCornerRadius();
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {

        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {

        }
    }
}
