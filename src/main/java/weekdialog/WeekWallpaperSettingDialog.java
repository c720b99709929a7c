package weekdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.WallpaperSettingActivity;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.view.ColorCircleView;

import app.calendar.MultiTextWatcher;
import wallpaper.week.WallpaperWeekBean;

/**
 * Bottom sheet editing one weekly-wallpaper widget (week, vertical or line): its event name,
 * shown date and text colour. The colour swatch opens the colour picker under dialogId (12, 13 or
 * 14), whose result WallpaperSettingActivity.onColorSelected applies.
 */
public final class WeekWallpaperSettingDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public final WallpaperSettingActivity callback;
    public final WallpaperWeekBean weekBean;
    public final int dialogId;
    public final ColorCircleView colorView;

    public WeekWallpaperSettingDialog(WallpaperSettingActivity context, int theme, WallpaperSettingActivity callback,
                       WallpaperWeekBean weekBean, int dialogId) {
        super(context, theme);
        this.callback = callback;
        this.weekBean = weekBean;
        this.dialogId = dialogId;
        setContentView(R.layout.dialog_wallpaper_ring_setting);
        EditText eventInput = findViewById(R.id.edit_input_event);
        eventInput.setText(weekBean.getEvent());
        // Each change renames the widget and is posted to the activity (MultiTextWatcher kind 4).
        eventInput.addTextChangedListener(new MultiTextWatcher(4, this));
        ((TextView) findViewById(R.id.tv_show_event_date)).setText(
                CustomDate.formatSlashFromDate(CustomDate.toDateObject(weekBean.getDate())));
        colorView = findViewById(R.id.color_view_event_select);
        colorView.setSolidColorStr(weekBean.getTextColor());
        colorView.setOnClickListener(this);
        findViewById(R.id.iv_event_color).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialog.newBuilder().setDialogId(dialogId).show(callback);
    }
}
