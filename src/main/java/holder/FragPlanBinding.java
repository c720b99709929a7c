/*
 * Bundles the already-inflated views of the plan screen so callers reach them through fields
 * instead of repeated lookups. The constructor only stores each argument and inflates or checks
 * nothing, so a null passed in stays null.
 */
package holder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * Views of frag_plan (PlanFragment: the month calendar and the chosen day's plans).
 */
public final class FragPlanBinding {
    public final FrameLayout root;
    public final CalendarLayout calendarLayout;
    public final CalendarView calendarView;
    public final FrameLayout flAdd;
    /**
     * Several views share one declaration per type. Which argument lands in which field is decided
     * by the constructor's parameter order, not by this grouping.
     */
    public final ImageView ivDrag, ivMonthLast, ivMonthNext, ivRefresh, ivTemplate;
    public final ProgressBar pbLoading;
    public final RecyclerView recyclerView;
    public final TextView tvDrag, tvMonth, tvTemplate, tvYear;

    /**
     * Arguments must come in exactly this order. Swapping two views of the same type still
     * compiles but binds them to the wrong fields, for example ivMonthLast and ivMonthNext.
     */
    public FragPlanBinding(FrameLayout root, CalendarLayout calendarLayout, CalendarView calendarView, FrameLayout flAdd,
                        ImageView ivDrag, ImageView ivMonthLast, ImageView ivMonthNext, ImageView ivRefresh,
                        ImageView ivTemplate, ProgressBar pbLoading, RecyclerView recyclerView, TextView tvDrag,
                        TextView tvMonth, TextView tvTemplate, TextView tvYear) {
        this.root = root;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.flAdd = flAdd;
        this.ivDrag = ivDrag;
        this.ivMonthLast = ivMonthLast;
        this.ivMonthNext = ivMonthNext;
        this.ivRefresh = ivRefresh;
        this.ivTemplate = ivTemplate;
        this.pbLoading = pbLoading;
        this.recyclerView = recyclerView;
        this.tvDrag = tvDrag;
        this.tvMonth = tvMonth;
        this.tvTemplate = tvTemplate;
        this.tvYear = tvYear;
    }
}
