/*
 * Ties the number countdown sheet's event, days and hms colour rows to the picker ids that the
 * shared onClick passes to the colour picker.
 */
package wallpaperdialog;

import android.content.Context;

import com.zz.studyroom.R;
import com.zz.studyroom.view.ColorCircleView;

import countdown.CountdownNumberConfig;

/** Settings of the number countdown (dialog_wallpaper_number_setting); picker ids 1 to 3. */
public final class NumberSettingDialog extends CountdownSettingDialog {
    public CountdownNumberConfig config;
    public ColorCircleView daysColorView;
    public ColorCircleView hmsColorView;

    public NumberSettingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public int pickerIdOf(int viewId) {
        // A swatch and its icon give the same id, so either opens one picker; any other view gives
        // 0, and onClick then does nothing.
        if (viewId == R.id.color_view_event_select || viewId == R.id.iv_event_color) return 1;
        if (viewId == R.id.color_view_days_select || viewId == R.id.iv_days_color) return 2;
        if (viewId == R.id.color_view_hms_select || viewId == R.id.iv_hms_color) return 3;
        return 0;
    }
}
