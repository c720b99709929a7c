/*
 * Gives the ring countdown sheet its one colour row: the event swatch or its icon maps to picker
 * id 4, and any other view maps to 0.
 */
package wallpaperdialog;

import android.content.Context;

import com.zz.studyroom.R;

import countdown.CountdownRingConfig;

/** Settings of the ring countdown (dialog_wallpaper_ring_setting); picker id 4. */
public final class RingSettingDialog extends CountdownSettingDialog {
    public CountdownRingConfig config;

    public RingSettingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public int pickerIdOf(int viewId) {
        return viewId == R.id.color_view_event_select || viewId == R.id.iv_event_color ? 4 : 0;
    }
}
