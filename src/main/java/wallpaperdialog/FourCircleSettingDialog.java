/*
 * Ties the four-circle countdown sheet's five colour rows to the picker ids that the shared
 * onClick hands to the colour picker, and repaints the two preview bars from the config's colour
 * strings. The views and config are public fields set from outside; the base class does the click
 * handling and the date text.
 */
package wallpaperdialog;

import android.content.Context;
import android.graphics.Color;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.zz.studyroom.R;
import com.zz.studyroom.view.ColorCircleView;

import countdown.FourCircleConfig;

/**
 * Settings of the four-circle countdown (dialog_wallpaper_four_circle_setting); picker ids 5 to 9.
 * Two bars preview the day and time circles' gradients.
 */
public final class FourCircleSettingDialog extends CountdownSettingDialog {
    /**
     * Read by refreshProgressColors, so it must be set before that method runs.
     */
    public FourCircleConfig config;
    public ColorCircleView daysStartColorView;
    public ColorCircleView daysEndColorView;
    public ColorCircleView hmsStartColorView;
    public ColorCircleView hmsEndColorView;
    public CircleProgressBar daysProgressBar;
    public CircleProgressBar hmsProgressBar;

    public FourCircleSettingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public int pickerIdOf(int viewId) {
        // Each row matches both the swatch and its icon, so either click opens the same picker.
        // Ids 5 to 9 stay apart from the number dialog's 1 to 3 and the ring dialog's 4, so a
        // returned colour names exactly one row.
        if (viewId == R.id.color_view_event_select || viewId == R.id.iv_event_color) return 5;
        if (viewId == R.id.color_view_days_start_select || viewId == R.id.iv_days_start_color) return 6;
        if (viewId == R.id.color_view_days_end_select || viewId == R.id.iv_days_end_color) return 7;
        if (viewId == R.id.color_view_hms_select_start || viewId == R.id.iv_hms_color_start) return 8;
        if (viewId == R.id.color_view_hms_end_select || viewId == R.id.iv_hms_color_end) return 9;
        // 0 means no colour row, and onClick then opens no picker.
        return 0;
    }

    /** Paints the two preview bars with the config's start and end colours. */
    public void refreshProgressColors() {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each of
        // the four config colours must be a form it accepts, such as "#FF8800".
        daysProgressBar.setProgressStartColor(Color.parseColor(config.getDaysStartColor()));
        daysProgressBar.setProgressEndColor(Color.parseColor(config.getDaysEndColor()));
        hmsProgressBar.setProgressStartColor(Color.parseColor(config.getHmsStartColor()));
        hmsProgressBar.setProgressEndColor(Color.parseColor(config.getHmsEndColor()));
    }
}
