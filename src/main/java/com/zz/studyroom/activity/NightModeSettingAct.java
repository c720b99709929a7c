/*
 * Lets the user pick a light, dark or scheduled theme and, for the schedule, a start time and a
 * next-day end time. onCreate checks seven views and keeps them in a SharedViewHolder. It reads
 * the stored mode and the two minute-of-day values into themeMode, startMinute and endMinute,
 * wires the segmented control and both time rows, then calls refreshViews. refreshViews is where
 * those three fields become what the screen shows, so any code that changes them needs to call it
 * again. Taps on the time rows go through onClick to showTimePicker, which opens a
 * NightModeTimeDialog seeded with the current value.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SharedViewHolder;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SlidingSegmentedControl;

import app.binding.CallbackAdapter;

import app.handlers.NightModeParams;

import java.util.Arrays;
import java.util.Locale;

import app.ui.NightModeTimeDialog;

/**
 * 夜间模式 设置 夜间模式时间
 */
public class NightModeSettingAct extends BaseActivity implements View.OnClickListener {

    public SharedViewHolder binding;

    /**
     * Holds only 0, 1 or 2 after onCreate, because the stored value is normalized before it is
     * assigned.
     */
    public int themeMode;//0浅色 1深色 2定时
    /**
     * Minutes since midnight; refreshViews shows it through formatMinute, for example 1320 as
     * 22:00.
     */
    public int startMinute;
    public int endMinute;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_night_mode_setting, null, false);
        int id = R.id.layout_end_hour;

        LinearLayout layout_end_hour = (LinearLayout) ViewFinder.findChildViewById(id, view);
        // id always holds the id of the view just looked up, so when any of these checks fails the
        // thrown message names that view.
        if (layout_end_hour != null) {

            id = R.id.layout_schedule;
            LinearLayout layout_schedule = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (layout_schedule != null) {

                id = R.id.layout_start_hour;
                LinearLayout layout_start_hour = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (layout_start_hour != null) {

                    id = R.id.segment_theme_mode;
                    SlidingSegmentedControl segment_theme_mode = (SlidingSegmentedControl) ViewFinder.findChildViewById(id, view);
                    if (segment_theme_mode != null) {

                        id = R.id.tv_end_hour;
                        TextView tv_end_hour = (TextView) ViewFinder.findChildViewById(id, view);
                        if (tv_end_hour != null) {

                            id = R.id.tv_schedule_summary;
                            TextView tv_schedule_summary = (TextView) ViewFinder.findChildViewById(id, view);
                            if (tv_schedule_summary != null) {

                                id = R.id.tv_start_hour;
                                TextView tv_start_hour = (TextView) ViewFinder.findChildViewById(id, view);
                                if (tv_start_hour != null) {

                                    LinearLayout linearLayout = (LinearLayout) view;
                                    SharedViewHolder result = new SharedViewHolder();
                                    result.a = (layout_end_hour);
                                    result.b = (layout_schedule);
                                    result.d = (layout_start_hour);
                                    result.e = (segment_theme_mode);
                                    result.c = (tv_end_hour);
                                    result.f = (tv_schedule_summary);
                                    result.g = (tv_start_hour);
                                    binding = result;
                                    setContentView(linearLayout);
                                    initTitleBar("夜间模式");
                                    // -1 is the default passed in, so a result of -1 hands the
                                    // choice to the boolean dark-mode setting: true gives 1 and
                                    // false gives 0. A stored value outside 0..2, such as 5,
                                    // becomes 0 (light).
                                    int mode = StudyRoomHelper.getIntSetting("APP_THEME_MODE_TYPE", -1);
                                    if (mode == -1) {
                                        mode = StudyRoomHelper.getBooleanSetting("APP_DARK_MODE_ENABLE", false) ? 1 : 0;
                                    } else if (mode < 0 || mode > 2) {
                                        mode = 0;
                                    }

                                    themeMode = mode;
                                    // Defaults are 22*60 = 1320 (22:00) for the start and 7*60 =
                                    // 420 (07:00) for the end; each call also gets two setting
                                    // keys.
                                    startMinute = StudyRoomHelper.getNightMinuteSetting(22 * 60, "APP_THEME_NIGHT_START_MINUTE_OF_DAY", "APP_THEME_NIGHT_START_HOUR");
                                    endMinute = StudyRoomHelper.getNightMinuteSetting(7 * 60, "APP_THEME_NIGHT_END_MINUTE_OF_DAY", "APP_THEME_NIGHT_END_HOUR");
                                    segment_theme_mode.setOptions(Arrays.asList("浅色", "深色", "定时"));
                                    // Option order must match themeMode values: index 0 light, 1
                                    // dark, 2 scheduled.
                                    segment_theme_mode.setSelectedIndex(themeMode, false);
                                    segment_theme_mode.setOnSegmentClickListener(new CallbackAdapter(8, this));
                                    layout_start_hour.setOnClickListener(this);
                                    layout_end_hour.setOnClickListener(this);

                                    // Called last, once all three fields hold their stored values.
                                    refreshViews();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void refreshViews() {
        ((LinearLayout) binding.b).setVisibility(themeMode == 2 ? View.VISIBLE : View.GONE);
        ((TextView) binding.g).setText(formatMinute(startMinute));
        ((TextView) binding.c).setText(formatMinute(endMinute));
        ((TextView) binding.f).setText("深色模式时间：" + formatMinute(startMinute) + " - 次日 " + formatMinute(endMinute));
    }

    public final void showTimePicker(final boolean start) {
        String title = start ? "选择开始时间" : "选择次日结束时间";
        // This value becomes the dialog's starting time, and NightModeParams receives the flag
        // saying which of the two fields is being edited.
        int currentMinute = start ? startMinute : endMinute;

        new NightModeTimeDialog(this, title, currentMinute, new NightModeParams(this, start)).show();
    }

    public static String formatMinute(int minute) {
        // Clamps to 0..1439 before splitting, so 1500 prints as 23:59 and -5 as 00:00; 425 gives
        // hour 7 and minute 5, printed as 07:05.
        int m = Math.max(0, Math.min(minute, 23 * 60 + 59));
        int hour = m / 60;
        int minuteOfHour = m % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", hour, minuteOfHour);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.layout_start_hour) {
            showTimePicker(true);
        } else if (viewId == R.id.layout_end_hour) {
            showTimePicker(false);
        }
    }
}
