/*
 * Holds the views of the task statistics page, handed in by the caller after lookup, so the
 * fragment reads them as fields. Nothing here inflates or checks them, and the root is a
 * FrameLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.view.SlidingSegmentedControl;

import me.grantland.widget.AutofitTextView;

/**
 * Views of frag_task_stat, looked up by TaskStatFragment.onCreateView.
 */
public final class FragTaskStatBinding {
    public final FrameLayout root;
    public final ImageView ivDateLeft;
    public final ImageView ivDateRight;
    public final LinearLayout llGroupContainer;
    public final LinearLayout llLogin;
    public final LinearLayout llMonthContainer;
    public final LinearLayout llSkipToVip;
    public final LinearLayout llWeekContainer;
    public final LinearLayout llWeekHeader;
    public final SlidingSegmentedControl segmentWeekMonth;
    /**
     * tvDate and tvEmptyTips are AutofitTextView from me.grantland, which shrinks its text size to
     * fit its width, unlike the plain TextView counters below.
     */
    public final AutofitTextView tvDate;
    public final AutofitTextView tvEmptyTips;
    public final TextView tvLockHours;
    public final TextView tvLockMinutes;
    public final TextView tvLockTimes;
    public final TextView tvNumTimes;
    public final TextView tvTotalTimes;

    /**
     * Seventeen views arrive in field order, and many share LinearLayout or TextView, so a swapped
     * pair compiles and only shows as the wrong view at run time.
     */
    public FragTaskStatBinding(FrameLayout root, ImageView ivDateLeft, ImageView ivDateRight,
            LinearLayout llGroupContainer, LinearLayout llLogin, LinearLayout llMonthContainer,
            LinearLayout llSkipToVip, LinearLayout llWeekContainer, LinearLayout llWeekHeader,
            SlidingSegmentedControl segmentWeekMonth, AutofitTextView tvDate, AutofitTextView tvEmptyTips,
            TextView tvLockHours, TextView tvLockMinutes, TextView tvLockTimes, TextView tvNumTimes,
            TextView tvTotalTimes) {
        // All fields are final, so the binding cannot be pointed at a new view after construction;
        // rebuilding the page needs a new binding.
        this.root = root;
        this.ivDateLeft = ivDateLeft;
        this.ivDateRight = ivDateRight;
        this.llGroupContainer = llGroupContainer;
        this.llLogin = llLogin;
        this.llMonthContainer = llMonthContainer;
        this.llSkipToVip = llSkipToVip;
        this.llWeekContainer = llWeekContainer;
        this.llWeekHeader = llWeekHeader;
        this.segmentWeekMonth = segmentWeekMonth;
        this.tvDate = tvDate;
        this.tvEmptyTips = tvEmptyTips;
        this.tvLockHours = tvLockHours;
        this.tvLockMinutes = tvLockMinutes;
        this.tvLockTimes = tvLockTimes;
        this.tvNumTimes = tvNumTimes;
        this.tvTotalTimes = tvTotalTimes;
    }
}
