/*
 * Holds the views of the four-quadrant priority screen as final fields, so callers reach each one
 * through a single object instead of repeated lookups. The only constructor takes all forty-four
 * views positionally and stores each one unchanged. Nothing here inflates or searches a layout, so
 * whoever builds the binding must find every view first. Each quadrant, Q1 to Q4, has a matching
 * set of views: an add button, a frame, a list, an empty-state text, a title, a navigation layout
 * and three expand texts. Shared header, group-picker, row and refresh views sit alongside them.
 */
package app.viewbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of frag_plan_priority (PlanPriorityFragment, the four quadrants), in the order the
 * fragment looks them up.
 */
public final class FragPlanPriorityBinding {
    public final FrameLayout root;
    /**
     * One add button per quadrant, indexed Q1 to Q4 like every per-quadrant group below. When a
     * quadrant view is added, keep the four suffixes in step so that each index still means the
     * same quadrant.
     */
    public final ImageView ivAddQ1;
    public final ImageView ivAddQ2;
    public final ImageView ivAddQ3;
    public final ImageView ivAddQ4;
    public final ImageView ivPriorityAdd;
    /**
     * One navigation layout per quadrant, paired by suffix with that quadrant's tvExpandBack,
     * tvExpandNext and tvExpandPrev texts.
     */
    public final LinearLayout layoutExpandNavQ1;
    public final LinearLayout layoutExpandNavQ2;
    public final LinearLayout layoutExpandNavQ3;
    public final LinearLayout layoutExpandNavQ4;
    public final LinearLayout layoutPriorityGroupSelect;
    public final LinearLayout layoutPriorityHeader;
    public final FrameLayout layoutQ1;
    public final FrameLayout layoutQ2;
    public final FrameLayout layoutQ3;
    public final FrameLayout layoutQ4;
    /**
     * The only refresh layout in the binding; there is one for all four quadrants, not one per
     * quadrant.
     */
    public final SwipeRefreshLayout layoutRefresh;
    public final LinearLayout llQRowBottom;
    public final LinearLayout llQRowTop;
    public final RecyclerView rvQ1;
    public final RecyclerView rvQ2;
    public final RecyclerView rvQ3;
    public final RecyclerView rvQ4;
    /**
     * Empty-state texts, one for each list rvQ1 to rvQ4; when changing a quadrant's list, use the
     * text with the same suffix.
     */
    public final TextView tvEmptyQ1;
    public final TextView tvEmptyQ2;
    public final TextView tvEmptyQ3;
    public final TextView tvEmptyQ4;
    /**
     * The back, next and prev texts come as three groups of four, ordered by kind and then by
     * quadrant. As a result, tvExpandBackQ1 is the 28th constructor parameter and tvExpandNextQ1
     * the 32nd, four places apart.
     */
    public final TextView tvExpandBackQ1;
    public final TextView tvExpandBackQ2;
    public final TextView tvExpandBackQ3;
    public final TextView tvExpandBackQ4;
    public final TextView tvExpandNextQ1;
    public final TextView tvExpandNextQ2;
    public final TextView tvExpandNextQ3;
    public final TextView tvExpandNextQ4;
    public final TextView tvExpandPrevQ1;
    public final TextView tvExpandPrevQ2;
    public final TextView tvExpandPrevQ3;
    public final TextView tvExpandPrevQ4;
    public final TextView tvPriorityGroup;
    public final TextView tvQ1Title;
    public final TextView tvQ2Title;
    public final TextView tvQ3Title;
    public final TextView tvQ4Title;

    /**
     * Fields and parameters follow the same alphabetical order, and most neighbouring parameters
     * share a type, so an argument in the wrong position still compiles. Insert a new view at the
     * same place in the field list, this list and every call. A null argument is stored as given
     * and only shows up when that field is used.
     */
    public FragPlanPriorityBinding(FrameLayout root,
            ImageView ivAddQ1,
            ImageView ivAddQ2,
            ImageView ivAddQ3,
            ImageView ivAddQ4,
            ImageView ivPriorityAdd,
            LinearLayout layoutExpandNavQ1,
            LinearLayout layoutExpandNavQ2,
            LinearLayout layoutExpandNavQ3,
            LinearLayout layoutExpandNavQ4,
            LinearLayout layoutPriorityGroupSelect,
            LinearLayout layoutPriorityHeader,
            FrameLayout layoutQ1,
            FrameLayout layoutQ2,
            FrameLayout layoutQ3,
            FrameLayout layoutQ4,
            SwipeRefreshLayout layoutRefresh,
            LinearLayout llQRowBottom,
            LinearLayout llQRowTop,
            RecyclerView rvQ1,
            RecyclerView rvQ2,
            RecyclerView rvQ3,
            RecyclerView rvQ4,
            TextView tvEmptyQ1,
            TextView tvEmptyQ2,
            TextView tvEmptyQ3,
            TextView tvEmptyQ4,
            TextView tvExpandBackQ1,
            TextView tvExpandBackQ2,
            TextView tvExpandBackQ3,
            TextView tvExpandBackQ4,
            TextView tvExpandNextQ1,
            TextView tvExpandNextQ2,
            TextView tvExpandNextQ3,
            TextView tvExpandNextQ4,
            TextView tvExpandPrevQ1,
            TextView tvExpandPrevQ2,
            TextView tvExpandPrevQ3,
            TextView tvExpandPrevQ4,
            TextView tvPriorityGroup,
            TextView tvQ1Title,
            TextView tvQ2Title,
            TextView tvQ3Title,
            TextView tvQ4Title) {
        // Each assignment copies a reference only, so these fields and the caller's variables
        // point at the same view objects, and a change made through either is seen by both.
        this.root = root;
        this.ivAddQ1 = ivAddQ1;
        this.ivAddQ2 = ivAddQ2;
        this.ivAddQ3 = ivAddQ3;
        this.ivAddQ4 = ivAddQ4;
        this.ivPriorityAdd = ivPriorityAdd;
        this.layoutExpandNavQ1 = layoutExpandNavQ1;
        this.layoutExpandNavQ2 = layoutExpandNavQ2;
        this.layoutExpandNavQ3 = layoutExpandNavQ3;
        this.layoutExpandNavQ4 = layoutExpandNavQ4;
        this.layoutPriorityGroupSelect = layoutPriorityGroupSelect;
        this.layoutPriorityHeader = layoutPriorityHeader;
        this.layoutQ1 = layoutQ1;
        this.layoutQ2 = layoutQ2;
        this.layoutQ3 = layoutQ3;
        this.layoutQ4 = layoutQ4;
        this.layoutRefresh = layoutRefresh;
        this.llQRowBottom = llQRowBottom;
        this.llQRowTop = llQRowTop;
        this.rvQ1 = rvQ1;
        this.rvQ2 = rvQ2;
        this.rvQ3 = rvQ3;
        this.rvQ4 = rvQ4;
        this.tvEmptyQ1 = tvEmptyQ1;
        this.tvEmptyQ2 = tvEmptyQ2;
        this.tvEmptyQ3 = tvEmptyQ3;
        this.tvEmptyQ4 = tvEmptyQ4;
        this.tvExpandBackQ1 = tvExpandBackQ1;
        this.tvExpandBackQ2 = tvExpandBackQ2;
        this.tvExpandBackQ3 = tvExpandBackQ3;
        this.tvExpandBackQ4 = tvExpandBackQ4;
        this.tvExpandNextQ1 = tvExpandNextQ1;
        this.tvExpandNextQ2 = tvExpandNextQ2;
        this.tvExpandNextQ3 = tvExpandNextQ3;
        this.tvExpandNextQ4 = tvExpandNextQ4;
        this.tvExpandPrevQ1 = tvExpandPrevQ1;
        this.tvExpandPrevQ2 = tvExpandPrevQ2;
        this.tvExpandPrevQ3 = tvExpandPrevQ3;
        this.tvExpandPrevQ4 = tvExpandPrevQ4;
        this.tvPriorityGroup = tvPriorityGroup;
        this.tvQ1Title = tvQ1Title;
        this.tvQ2Title = tvQ2Title;
        this.tvQ3Title = tvQ3Title;
        this.tvQ4Title = tvQ4Title;
    }
}
