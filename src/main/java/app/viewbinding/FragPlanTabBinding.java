/*
 * Gathers the plan tab's views into final fields grouped by widget type, so one object can carry
 * them to code that needs several at once. The single constructor only stores the eighteen
 * references it receives, in parameter order, and neither inflates nor searches a layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of frag_plan_tab that PlanTabFragment uses after creating its view.
 */
public final class FragPlanTabBinding {
    public final FrameLayout root;
    /**
     * The add, more and drawer buttons are typed as plain FrameLayouts, so only FrameLayout and
     * View methods are available on them without a cast.
     */
    public final FrameLayout addButton, moreButton, openDrawerButton;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout bottomTabTips, collectionContainer, emptyView, gestureTips, longClickTips,
            notifyPermissionTips, planSortTips, topTitleTips, widgetPermissionTips;
    /**
     * The one field typed as plain View rather than a narrower class; cast it before calling
     * anything specific to a subclass.
     */
    public final View popAnchorView;
    public final RecyclerView recyclerView;
    public final TextView collectionNameView, versionFeatureView;

    /**
     * Nine LinearLayout parameters sit together in alphabetical order, so swapping two of them
     * compiles without error. Keep the field list, this parameter list and every call in the same
     * order.
     */
    public FragPlanTabBinding(FrameLayout root, FrameLayout addButton, FrameLayout moreButton, FrameLayout openDrawerButton,
                              SwipeRefreshLayout refreshLayout, LinearLayout bottomTabTips, LinearLayout collectionContainer,
                              LinearLayout emptyView, LinearLayout gestureTips, LinearLayout longClickTips,
                              LinearLayout notifyPermissionTips, LinearLayout planSortTips, LinearLayout topTitleTips,
                              LinearLayout widgetPermissionTips, View popAnchorView, RecyclerView recyclerView,
                              TextView collectionNameView, TextView versionFeatureView) {
        this.root = root;
        this.addButton = addButton;
        this.moreButton = moreButton;
        this.openDrawerButton = openDrawerButton;
        this.refreshLayout = refreshLayout;
        this.bottomTabTips = bottomTabTips;
        this.collectionContainer = collectionContainer;
        this.emptyView = emptyView;
        this.gestureTips = gestureTips;
        this.longClickTips = longClickTips;
        this.notifyPermissionTips = notifyPermissionTips;
        this.planSortTips = planSortTips;
        this.topTitleTips = topTitleTips;
        this.widgetPermissionTips = widgetPermissionTips;
        this.popAnchorView = popAnchorView;
        this.recyclerView = recyclerView;
        this.collectionNameView = collectionNameView;
        this.versionFeatureView = versionFeatureView;
    }
}
