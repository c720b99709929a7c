/*
 * Drives four seek bars of the plan widget settings screen, selected by mode: font scale, header
 * alpha, content alpha, and content corner radius for any other mode. Each progress change is
 * written to settings at once, and then the matching refresh method on the activity is called. The
 * touch start and stop callbacks do nothing in any mode.
 */
package app.handlers;

import android.widget.SeekBar;

import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class PlanSettingsSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final WidgetPlanSettingsAct activity;

    public PlanSettingsSeekListener(WidgetPlanSettingsAct widgetPlanSettingsAct, int i) {
        this.mode = i;
        this.activity = widgetPlanSettingsAct;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.mode) {
            case 0:
                WidgetPlanSettingsAct widgetPlanSettingsAct = this.activity;
                // Settings are written on every step of the drag, not only on release.
                StudyRoomHelper.putSettingValue(widgetPlanSettingsAct.font_scale_key, i);
                widgetPlanSettingsAct.refreshFontSize();
                return;
            case 1:
                WidgetPlanSettingsAct widgetPlanSettingsAct2 = this.activity;
                StudyRoomHelper.putSettingValue(widgetPlanSettingsAct2.header_alpha_key, i);
                widgetPlanSettingsAct2.refreshHeaderColor();
                return;
            case 2:
                WidgetPlanSettingsAct widgetPlanSettingsAct3 = this.activity;
                StudyRoomHelper.putSettingValue(widgetPlanSettingsAct3.content_alpha_key, i);
                widgetPlanSettingsAct3.refreshContentColor();
                return;
            default:
                WidgetPlanSettingsAct widgetPlanSettingsAct4 = this.activity;
                // The radius is stored offset by 3, so progress 0 saves 3 and progress 10 saves
                // 13; any code that puts this value back into a seek bar has to subtract 3.
                StudyRoomHelper.putSettingValue(widgetPlanSettingsAct4.content_corner_radius_key, i + 3);
                widgetPlanSettingsAct4.refreshContentCornerRadius();
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }
}
