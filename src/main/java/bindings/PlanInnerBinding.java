/*
 * Holds the seventeen views of the widget preview in final fields that the constructor sets once.
 * It has no root field of its own; WidgetPlanBinding reaches it through its widget field. Unlike
 * several other bindings here, each field keeps its concrete type, so callers need no casts.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Views of the plan-list widget preview inside act_widget_plan_setting (WidgetPlanSettingsAct).
 */
public final class PlanInnerBinding {
    public final FrameLayout flBottom;
    public final ImageView ivAdd;
    public final ImageView ivBottomBg;
    public final ImageView ivContentBg;
    public final ImageView ivEnterApp;
    public final ImageView ivHeaderBg;
    public final ImageView ivLineA;
    public final ImageView ivLineB;
    public final ImageView ivMore;
    public final ImageView ivRefresh;
    public final ImageView ivSelectCollection;
    public final LinearLayout llWidgetHeader;
    public final ListView lvWidget;
    public final TextView tvCollectionName;
    /**
     * The three shortcut labels are separate fields rather than a list, so adding one means a new
     * field, parameter and assignment.
     */
    public final TextView tvShortcutA;
    public final TextView tvShortcutB;
    public final TextView tvShortcutC;

    /**
     * Ten ImageView arguments come in a row and three TextView shortcuts come at the end, so
     * reordering within a run compiles and silently binds the wrong view. Keep the argument order
     * in step with the field order.
     */
    public PlanInnerBinding(FrameLayout flBottom, ImageView ivAdd, ImageView ivBottomBg, ImageView ivContentBg,
            ImageView ivEnterApp, ImageView ivHeaderBg, ImageView ivLineA, ImageView ivLineB,
            ImageView ivMore, ImageView ivRefresh, ImageView ivSelectCollection, LinearLayout llWidgetHeader,
            ListView lvWidget, TextView tvCollectionName, TextView tvShortcutA, TextView tvShortcutB,
            TextView tvShortcutC) {
        this.flBottom = flBottom;
        this.ivAdd = ivAdd;
        this.ivBottomBg = ivBottomBg;
        this.ivContentBg = ivContentBg;
        this.ivEnterApp = ivEnterApp;
        this.ivHeaderBg = ivHeaderBg;
        this.ivLineA = ivLineA;
        this.ivLineB = ivLineB;
        this.ivMore = ivMore;
        this.ivRefresh = ivRefresh;
        this.ivSelectCollection = ivSelectCollection;
        this.llWidgetHeader = llWidgetHeader;
        this.lvWidget = lvWidget;
        this.tvCollectionName = tvCollectionName;
        this.tvShortcutA = tvShortcutA;
        this.tvShortcutB = tvShortcutB;
        this.tvShortcutC = tvShortcutC;
    }
}
