/*
 * Holds the views of the focus records timeline page, passed in already looked up, so the fragment
 * reaches each one by field instead of by id. Nothing here inflates or checks the views; a null
 * argument is stored as is.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.haibin.calendarview.CalendarView;

/**
 * Views of the focus records timeline page (frag_lock_records), in the order LockRecordsFragment looks them up.
 */
public final class FragLockRecordsBinding {
    public final LinearLayout rootView;
    /**
     * The calendar is the com.haibin.calendarview widget, not the platform
     * android.widget.CalendarView, so its API and imports differ.
     */
    public final CalendarView calendarView;
    public final ImageView ivAdd;
    public final ImageView ivCloseTips;
    public final ImageView ivMonthLast;
    public final ImageView ivMonthNext;
    public final LinearLayout layoutTips;
    public final ProgressBar pbLoading;
    public final RecyclerView rvRecord;
    public final TextView tvAdd;
    public final TextView tvDate;
    public final TextView tvDateLockHour;
    public final TextView tvDateLockMinute;
    public final TextView tvLockDays;
    public final TextView tvLockHour;
    public final TextView tvLockMinute;
    public final TextView tvMonth;
    public final TextView tvStatMonthLockDaysDesc;
    public final TextView tvStatMonthLockMinuteDesc;
    public final TextView tvToShareStat;
    public final TextView tvYear;
    /** The loading spinner under the name the record callbacks use. */
    public final ProgressBar progressBar;

    /**
     * Arguments go in field order, and most neighbours share a type, so two swapped TextViews
     * still compile and only show up as wrong text at run time.
     */
    public FragLockRecordsBinding(LinearLayout rootView, CalendarView calendarView, ImageView ivAdd, ImageView ivCloseTips, ImageView ivMonthLast, ImageView ivMonthNext, LinearLayout layoutTips, ProgressBar pbLoading, RecyclerView rvRecord, TextView tvAdd, TextView tvDate, TextView tvDateLockHour, TextView tvDateLockMinute, TextView tvLockDays, TextView tvLockHour, TextView tvLockMinute, TextView tvMonth, TextView tvStatMonthLockDaysDesc, TextView tvStatMonthLockMinuteDesc, TextView tvToShareStat, TextView tvYear) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.ivAdd = ivAdd;
        this.ivCloseTips = ivCloseTips;
        this.ivMonthLast = ivMonthLast;
        this.ivMonthNext = ivMonthNext;
        this.layoutTips = layoutTips;
        this.pbLoading = pbLoading;
        this.rvRecord = rvRecord;
        this.tvAdd = tvAdd;
        this.tvDate = tvDate;
        this.tvDateLockHour = tvDateLockHour;
        this.tvDateLockMinute = tvDateLockMinute;
        this.tvLockDays = tvLockDays;
        this.tvLockHour = tvLockHour;
        this.tvLockMinute = tvLockMinute;
        this.tvMonth = tvMonth;
        this.tvStatMonthLockDaysDesc = tvStatMonthLockDaysDesc;
        this.tvStatMonthLockMinuteDesc = tvStatMonthLockMinuteDesc;
        this.tvToShareStat = tvToShareStat;
        this.tvYear = tvYear;
        // The spinner is stored twice: pbLoading and progressBar are the same object, so hiding it
        // through either name hides it for both.
        this.progressBar = pbLoading;
    }
}
