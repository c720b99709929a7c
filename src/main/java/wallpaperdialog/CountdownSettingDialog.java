package wallpaperdialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.zz.studyroom.activity.LiveWallpaperSettingActivity;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.dialog.SelectGaokaoDateDialog;
import com.zz.studyroom.view.ColorCircleView;

/**
 * Bottom sheet of one live-wallpaper countdown, filled by LiveWallpaperSettingActivity: its event
 * name, date and colours. A colour swatch opens the colour picker, whose result comes back to the
 * activity (callback) under the swatch's picker id; the date opens the GAOKAO year picker.
 */
public abstract class CountdownSettingDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public LiveWallpaperSettingActivity callback;
    public EditText eventInput;
    public TextView showDateText;
    public TextView setDateText;
    public ColorCircleView eventColorView;

    public CountdownSettingDialog(Context context, int theme) {
        super(context, theme);
    }

    /** Picker id of the swatch or colour icon clicked, or 0 for another view. */
    public abstract int pickerIdOf(int viewId);

    public void setEventDate(com.haibin.calendarview.Calendar date) {
        showDateText.setText(CustomDate.formatSlashFromDate(date));
    }

    @Override
    public void onClick(View v) {
        if (v == showDateText || v == setDateText) {
            new SelectGaokaoDateDialog(getContext()).show();
            return;
        }
        int pickerId = pickerIdOf(v.getId());
        if (pickerId != 0) {
            ColorPickerDialog.newBuilder().setDialogId(pickerId).show(callback);
        }
    }
}
