/*
 * Holds the views of two unrelated layouts in one mutable class. The public constructor fills the
 * timeline screen's fields, and the static inflate() inflates the lock setting layout and fills
 * that screen's fields. Each path leaves the other screen's fields null, so callers must read only
 * the group that matches how the object was created. In inflate(), several pairs of fields receive
 * the same view, which makes their names interchangeable.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.zz.studyroom.R;

/**
 * View binding shared by several screens; each constructor fills the fields its own screen reads.
 */
public final class LockSettingBinding {
    /**
     * Set on both paths: to the passed LinearLayout by the constructor, and to the inflated view
     * by inflate(), where rootView holds the same object.
     */
    public View root;

    /** frag_task_num_timeline (TaskTimelineFragment): the month calendar, the day's records and the counts. */
    public View calendarView, ivMonthNext, layoutTips, pbLoading, rvRecord;
    public ImageView ivAdd, ivCloseTips;
    public TextView tvAdd, tvClickDays, tvDate, tvDateNumTimes, tvDateUnit, tvMonth, tvNumTimes, tvStatMonthLockDaysDesc,
            tvStatMonthLockMinuteDesc, tvUnit, tvYear;

    /**
     * Fills only the timeline fields; rootView, the setting views and the alias fields stay null
     * when the object is made this way.
     */
    public LockSettingBinding(LinearLayout root, CalendarView calendarView, ImageView ivAdd, ImageView ivCloseTips,
                              ImageView ivMonthLast, ImageView ivMonthNext, LinearLayout layoutTips, ProgressBar pbLoading,
                              RecyclerView rvRecord, TextView tvAdd, TextView tvClickDays, TextView tvDate, TextView tvDateNumTimes,
                              TextView tvDateUnit, TextView tvMonth, TextView tvNumTimes, TextView tvStatMonthLockDaysDesc,
                              TextView tvStatMonthLockMinuteDesc, TextView tvUnit, TextView tvYear) {
        this.root = root;
        this.calendarView = calendarView;
        this.ivAdd = ivAdd;
        this.ivCloseTips = ivCloseTips;
        this.ivMonthNext = ivMonthNext;
        this.layoutTips = layoutTips;
        this.pbLoading = pbLoading;
        this.rvRecord = rvRecord;
        this.tvAdd = tvAdd;
        this.tvClickDays = tvClickDays;
        this.tvDate = tvDate;
        this.tvDateNumTimes = tvDateNumTimes;
        this.tvDateUnit = tvDateUnit;
        this.tvMonth = tvMonth;
        this.tvNumTimes = tvNumTimes;
        this.tvStatMonthLockDaysDesc = tvStatMonthLockDaysDesc;
        this.tvStatMonthLockMinuteDesc = tvStatMonthLockMinuteDesc;
        this.tvUnit = tvUnit;
        this.tvYear = tvYear;
    }

    /** act_lock_setting (LockSettingAct): presets, length, seek bar, forbid-to-quit and the entries below. */
    public View rootView, ivCloseEditTimeTips, ivCloseTipsPermission, layoutBg, layoutLockRecords, layoutSetting, layoutVip,
            layoutWhiteList, llEditTimeTips, llLockMinute, llPermissionTips, sbForbidToQuit, seekBarLockTime;
    public TextView tvLockMinute, tvStart, tvTimeA, tvTimeB, tvTimeC, tvTimeTiming;
    /** Other names of seekBarLockTime, tvTimeA (a long press on a preset edits the presets) and tvStart. */
    public View seekBar, editView, startButton;

    /**
     * Private, so the setting fields can be filled only through inflate(), which starts from this
     * empty object.
     */
    private LockSettingBinding() {
    }

    public static LockSettingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // top view and belongs to no hierarchy yet. The caller must add it somewhere.
        View v = inflater.inflate(R.layout.act_lock_setting, null, false);
        LockSettingBinding b = new LockSettingBinding();
        b.root = b.rootView = v;
        // Each lookup returns null if its id is missing from the layout. None of the results is
        // checked, so a missing id only shows up when that field is used.
        b.ivCloseEditTimeTips = v.findViewById(R.id.iv_close_edit_time_tips);
        b.ivCloseTipsPermission = v.findViewById(R.id.iv_close_tips_permission);
        b.layoutBg = v.findViewById(R.id.layout_bg);
        b.layoutLockRecords = v.findViewById(R.id.layout_lock_records);
        b.layoutSetting = v.findViewById(R.id.layout_setting);
        b.layoutVip = v.findViewById(R.id.layout_vip);
        b.layoutWhiteList = v.findViewById(R.id.layout_white_list);
        b.llEditTimeTips = v.findViewById(R.id.ll_edit_time_tips);
        b.llLockMinute = v.findViewById(R.id.ll_lock_minute);
        b.llPermissionTips = v.findViewById(R.id.ll_permission_tips);
        b.sbForbidToQuit = v.findViewById(R.id.sb_forbid_to_quit);
        // seekBar and seekBarLockTime receive the same view; startButton and tvStart do too.
        b.seekBarLockTime = b.seekBar = v.findViewById(R.id.seek_bar_lock_time);
        b.tvLockMinute = v.findViewById(R.id.tv_lock_minute);
        b.startButton = b.tvStart = v.findViewById(R.id.tv_start);
        b.tvTimeA = v.findViewById(R.id.tv_time_a);
        // Copies tvTimeA only after it has been set on the line above. If the two lines were
        // swapped, editView would stay null.
        b.editView = b.tvTimeA;
        b.tvTimeB = v.findViewById(R.id.tv_time_b);
        b.tvTimeC = v.findViewById(R.id.tv_time_c);
        b.tvTimeTiming = v.findViewById(R.id.tv_time_timing);
        return b;
    }
}
