package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;

/**
 * View binding shared by several screens; each constructor fills the fields its own screen reads.
 */
public final class LockSettingBinding {
    public View root;

    /** frag_task_num_timeline (TaskTimelineFragment): the month calendar, the day's records and the counts. */
    public View calendarView, ivMonthNext, layoutTips, pbLoading, rvRecord;
    public ImageView ivAdd, ivCloseTips;
    public TextView tvAdd, tvClickDays, tvDate, tvDateNumTimes, tvDateUnit, tvMonth, tvNumTimes, tvStatMonthLockDaysDesc,
            tvStatMonthLockMinuteDesc, tvUnit, tvYear;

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
}
