/*
 * Shows a centred time picker with hour and minute wheels, and on confirm saves the picked time as
 * either the start or the end of night mode. The constructor clamps the initial minute of the day,
 * splits it into the hour and minute fields, and wires the wheels and buttons. onClick combines
 * the hour and minute fields back into a minute of the day. It writes that value into the settings
 * activity, saves both bounds through StudyRoomHelper, then refreshes night mode, the theme and
 * the screen. show() sizes the window after it is attached.
 */
package app.ui;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.holders.CallbackAdapter;
import app.format.TimeFormatter;
import app.handlers.MultiActionHandler;
import app.handlers.NightModeParams;
import app.widget.ThemeUtils;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.NightModeSettingAct;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class NightModeTimeDialog extends Dialog implements View.OnClickListener {

    /**
     * Carries the settings activity and the enabled flag; confirm uses the flag to choose start or
     * end, and a null value makes confirm only dismiss.
     */
    public final NightModeParams params;
    /**
     * Picked time as an hour from 0 to 23 and a minute from 0 to 59; confirm combines whatever
     * they hold when tapped.
     */
    public int hour, minute;

    public NightModeTimeDialog(NightModeSettingAct mContext, String title, int initMinute, NightModeParams params) {
        super(mContext, R.style.bgTranslateDialogTheme);
        this.params = params;

        // 初始化
        if (initMinute < 0) {
            initMinute = 0;
        } else if (initMinute > 1439) {
            initMinute = 1439;
        }
        // initMinute is now within 0 to 1439, so for example 615 splits into hour 10 and minute
        // 15, while 1500 was clamped to 1439 and gives 23:59.
        hour = initMinute / 60;
        minute = initMinute % 60;

        LayoutInflater layoutInflater = getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.dialog_night_mode_time_picker, null, false);

        // 依次查找控件，缺失时抛出异常
        int missingId = R.id.tv_cancel;
        // missingId is set before each lookup, so when any lookup returns null the throw at the
        // end names that view. return is reached only when all five views are found.
        TextView tv_cancel = (TextView) views.ViewFinder.findChildViewById(missingId, layout);
        if (tv_cancel != null) {
            missingId = R.id.tv_confirm;
            TextView tv_confirm = (TextView) views.ViewFinder.findChildViewById(missingId, layout);
            if (tv_confirm != null) {
                missingId = R.id.tv_title;
                TextView tv_title = (TextView) views.ViewFinder.findChildViewById(missingId, layout);
                if (tv_title != null) {
                    missingId = R.id.wheel_hour;
                    NumberWheelLayout wheel_hour = (NumberWheelLayout) views.ViewFinder.findChildViewById(missingId, layout);
                    if (wheel_hour != null) {
                        missingId = R.id.wheel_minute;
                        NumberWheelLayout wheel_minute = (NumberWheelLayout) views.ViewFinder.findChildViewById(missingId, layout);
                        if (wheel_minute != null) {
                            //背景透明
                            setContentView((LinearLayout) layout);
                            // A transparent window background lets the layout draw its own shape,
                            // and the dialog closes on back press or on an outside touch.
                            if (getWindow() != null)
                                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            setCancelable(true);
                            setCanceledOnTouchOutside(true);


                            tv_title.setText(title);


                            wheel_hour.setRange(0, 23, 1);
                            wheel_minute.setRange(0, 59, 1);

                            // The clamping above keeps these defaults inside the 0 to 23 and 0 to
                            // 59 wheel ranges.
                            wheel_hour.getWheelView().setDefaultValue(hour);
                            wheel_minute.getWheelView().setDefaultValue(minute);

                            // 格式化
                            TimeFormatter formatter = new TimeFormatter();
                            wheel_hour.getWheelView().setFormatter(formatter);
                            wheel_minute.getWheelView().setFormatter(formatter);

                            // 监听
                            wheel_hour.setOnNumberSelectedListener(new MultiActionHandler(23, this));
                            wheel_minute.setOnNumberSelectedListener(new CallbackAdapter(4, this));

                            // This dialog handles both buttons itself in onClick, which tells them
                            // apart by view id.
                            tv_confirm.setOnClickListener(this);
                            tv_cancel.setOnClickListener(this);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = layout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (params != null) {
                // 修改时间
                int minute = hour * 60 + this.minute;
                // The chosen bound is written into the activity before anything is saved, because
                // the values saved below are read back from its startMinute and endMinute. For
                // example, 22:30 becomes 1350.
                if (params.enabled) {
                    params.nightModeAct.startMinute = minute;
                } else {
                    params.nightModeAct.endMinute = minute;
                }
                NightModeSettingAct nightModeAct = params.nightModeAct;
                // Both bounds are normalized, then stored as a minute of the day and as a
                // whole-hour copy. For example, 1350 is stored as 1350 and as hour 1350 / 60 = 22.
                int startMinute = StudyRoomHelper.normalizeMinuteOfDay(nightModeAct.startMinute);
                int endMinute = StudyRoomHelper.normalizeMinuteOfDay(nightModeAct.endMinute);
                StudyRoomHelper.putInt("APP_THEME_NIGHT_START_MINUTE_OF_DAY", startMinute);
                StudyRoomHelper.putInt("APP_THEME_NIGHT_END_MINUTE_OF_DAY", endMinute);
                StudyRoomHelper.putInt("APP_THEME_NIGHT_START_HOUR", startMinute / 60);
                StudyRoomHelper.putInt("APP_THEME_NIGHT_END_HOUR", endMinute / 60);
                // Once the values are stored, night mode state, the theme and the activity's views
                // are refreshed, in that order.
                StudyRoomHelper.updateNightMode(nightModeAct);
                ThemeUtils.applyTheme(nightModeAct);
                nightModeAct.refreshViews();
            }
            dismiss();
        }
    }

    @Override
    public void show() {
        // super.show() runs first so the window is attached before its attributes change. The
        // width is 95% of the screen, so 1080 px gives 1026 px, and the 5 px side padding keeps a
        // small margin.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (0.95 * CommonUtils.getScreenWidth(getContext()));
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //左右边距5
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(params);
    }
}
