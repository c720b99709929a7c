/*
 * Shows the plan list for one filter: all plans, today's plans, plans with no collection, or the
 * plans of a single collection. The row of filter tabs above the list is rebuilt from the stored
 * collections, and tapping a tab sets filterType and selectedCollection. It then calls
 * updateTitle, which reloads the list through refreshPlanList and updates the title and highlight.
 * EventBus events from dialogs, rows, menus and other screens drive the same reload path, store
 * plan changes and start syncs. onCreateView must run first: it builds the binding, the DAOs and
 * the adapter that every other method reads.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lxj.xpopup.XPopup;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PlanIsDoneActivity;
import com.zz.studyroom.activity.SettingTipsActivity;
import com.zz.studyroom.activity.TipsPlanLongClickAct;
import com.zz.studyroom.adapter.PlanDragAdapter;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanCollectionDao;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.db.PlanDaoHelper;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.zz.studyroom.dialog.TabPlanAttachPopup;
import com.zz.studyroom.dialog.VersionFeatureSheetDialog;
import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.PlanFragRefreshEvent;
import com.fenvevex.event.OpenDrawerLayoutEvent;
import com.fenvevex.event.PlanBeforeTodayDeleteEvent;
import com.fenvevex.event.PlanMoveToTodayEvent;
import com.fenvevex.event.PlanRepeatSetDoneEvent;
import com.fenvevex.event.TabPlanChangeCollectionEvent;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.fenvevex.event.TabPlanTopColRefreshEvent;
import com.fenvevex.event.ToIsDoneMoreActEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.WrapContentLinearLayoutManager;

import com.zz.studyroom.base.BaseFragment;
import app.viewbinding.FragPlanTabBinding;
import app.ui.PlanAddDialog;
import app.widget.WidgetHelper;
import touch.DragSwipeCallback;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanTabFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Built only in onCreateView from views looked up one by one; every view access below assumes
     * it is set.
     */
    public FragPlanTabBinding binding;
    public PlanDragAdapter adapter;
    /**
     * After refreshPlanList this is the same list object as adapter.items, so rows removed from
     * the adapter for collapsed groups also leave this list.
     */
    public ArrayList planItems;
    public PlanItem planItem;
    public PlanDao planDao;
    public PlanCollectionDao planCollectionDao;
    /**
     * Meaningful only while filterType is COLLECTION; every path that picks another filter resets
     * it to null.
     */
    public PlanCollection selectedCollection;
    public boolean firstLoad = true;
    /**
     * Starts as ALL with no collection, but onCreateView then restores the saved tab, which can
     * replace both.
     */
    public MatterFilterType filterType = MatterFilterType.ALL;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCollectionEvent(TabPlanChangeCollectionEvent event) {
        // Registration lasts from onCreate to onDestroy, which is longer than the view, so this
        // handler stops when the fragment is detached.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        // Unlike a tab tap, this path does not store the selected tab index, so the saved tab is
        // unchanged for the next launch.
        this.filterType = event.getType();
        if (this.filterType == MatterFilterType.COLLECTION) {
            this.selectedCollection = event.getPlanCollection();
        }else{
            this.selectedCollection = null;
        }
        updateTitle();
        updateTabHighlight();
    }

    /**
     * Only ever makes the tip visible, never hides it. All four conditions must hold: the user is
     * logged in, VIP is active, notifications are disabled, and at least one plan needs a
     * reminder. Hiding is left to the tip's own click.
     */
    public final void showNotifyPermissionTipIfNeeded(){
        if(StudyRoomHelper.isUserLoggedIn() && StudyRoomHelper.isVipActive()){
            ArrayList<Plan> needReminderPlans = (ArrayList) planDao.getAllNeedReminderPlan();
            if(!NotificationHelper.areNotificationsEnabled(getActivity()) && StudyRoomHelper.isNotEmptyList(needReminderPlans)){
                binding.notifyPermissionTips.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each call inflates a fresh tab view with no parent. Any layout parameters come from addView
     * later, not from the layout file's root.
     */
    public final TextView cloneTextViewLayout() {
        return (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_collection_for_tab_plan_frag, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // Once logged out, the drawer reloads and the list is rebuilt.
        EventBus.getDefault().post(new DrawerRefreshEvent());
        refreshPlanList();
    }

    /**
     * Rebuilds the whole tab row: three fixed tabs, then one tab per stored collection. It then
     * re-selects the saved tab by clicking it, which rebuilds the list for that filter.
     */
    public final void refreshCollectionTabs() {
        if (getContext() != null) {
            if (StudyRoomHelper.isSystemDarkMode(getContext())) {
                binding.collectionContainer.setBackgroundResource(R.drawable.shape_conner_top_for_collection_night);
            } else {
                binding.collectionContainer.setBackgroundResource(R.drawable.shape_conner_top_for_collection);
            }
        }

        this.binding.collectionContainer.removeAllViews();
        List<PlanCollection> collections = PlanDaoHelper.getCollectionList(getActivity());
        // Collections are ordered by ascending sortSelf, and that order fixes their tab positions.
        // Tab i for i >= 3 maps to collections.get(i - 3).
        Collections.sort(collections, (a, b) -> a.getSortSelf() - b.getSortSelf());

        //默认的tab-全部、今天
        TextView allTextView = cloneTextViewLayout();
        allTextView.setText("全部");
        this.binding.collectionContainer.addView(allTextView);

        TextView todayTextView = cloneTextViewLayout();
        todayTextView.setText("今天");
        this.binding.collectionContainer.addView(todayTextView);

        //default-待办箱
        TextView defaultTab = cloneTextViewLayout();
        defaultTab.setText("待办箱");
        this.binding.collectionContainer.addView(defaultTab);

        for (int i = 0; i < collections.size(); i++) {
            PlanCollection collection = collections.get(i);
            TextView textView = cloneTextViewLayout();
            textView.setText(collection.getCollectionName());
            this.binding.collectionContainer.addView(textView);
        }

        // Tab positions are the click keys: positions 0 to 2 are the fixed tabs in the enum's
        // first three constants' order, and later positions index the sorted collections. For
        // example, with two collections there are five tabs, and tapping position 4 selects
        // collections.get(1).
        int tabCount = this.binding.collectionContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View childAt = this.binding.collectionContainer.getChildAt(i);
            // Each listener captures its own position; the loop variable itself cannot be captured
            // by the lambda.
            final int position = i;
            childAt.setOnClickListener(view -> {
                // the first three tabs follow the filter type order, the rest are collections
                if (position < 3) {
                    filterType = MatterFilterType.values()[position];
                    selectedCollection = null;
                } else {
                    filterType = MatterFilterType.COLLECTION;
                    selectedCollection = collections.get(position - 3);
                }

                // Only the index is saved, not the collection. A later reload maps the same index
                // onto whatever collection is sorted into that slot.
                StudyRoomHelper.putSettingValue("TAB_PLAN_COLLECTION_SELECTED_INDEX", position);
                updateTitle();
                updateTabHighlight();
            });

            updateTabHighlight();
        }

        int defaultSelectedIndex = StudyRoomHelper.getIntSetting("TAB_PLAN_COLLECTION_SELECTED_INDEX", 0);
        // A saved index past the current tab count falls back to the "全部" tab. For example, saved
        // index 6 with five tabs selects tab 0, such as after collections were deleted.
        int realSelectedIndex = defaultSelectedIndex < tabCount ? defaultSelectedIndex : 0;
        View realSelectedView = this.binding.collectionContainer.getChildAt(realSelectedIndex);
        // performClick runs the listener above, so selecting the saved tab also calls updateTitle
        // and rebuilds the list.
        realSelectedView.performClick();
    }

    /**
     * Whenever no sync can start, the pull-to-refresh spinner is stopped here. Otherwise a
     * RefreshTask for this fragment is registered with PlanSyncUtil and the spinner is left as it
     * is.
     */
    public final synchronized void syncPlans(){
        if(!StudyRoomHelper.isUserLoggedIn()){
            this.binding.refreshLayout.setRefreshing(false);
            return;
        }

        if (getContext() == null) {
            this.binding.refreshLayout.setRefreshing(false);
            return;
        }

        PlanSyncUtil.addCallback(getContext(), new RefreshTask(1, this));
    }

    public final void updateTitle(){
        // The list is rebuilt before the title is set, so a null collection in the collection case
        // still reloads the list.
        refreshPlanList();

        // The ordinals line up with the fixed tabs: 0 "全部", 1 "今天", 2 "待办箱"; 3 is the collection
        // filter.
        switch (this.filterType.ordinal()) {
            case 0:
                this.binding.collectionNameView.setText("全部");
                break;
            case 1:
                this.binding.collectionNameView.setText("今天");
                break;
            case 2:
                this.binding.collectionNameView.setText("待办箱");
                break;
            case 3:
                if(selectedCollection == null){
                    // This early return also skips the notification tip check below.
                    return;
                }
                this.binding.collectionNameView.setText(selectedCollection.getCollectionName());
                break;
        }

        showNotifyPermissionTipIfNeeded();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent; the root must be a FrameLayout, because the binding casts it.
        View root = getLayoutInflater().inflate(R.layout.frag_plan_tab, null, false);
        // id always holds the view currently being looked up, so when a lookup fails, the
        // exception after the block can name that exact view.
        int id = R.id.fl_add;
        // every required child view is looked up; the first missing one is reported below
        findViews:
        {
            FrameLayout addButton = (FrameLayout) ViewFinder.findChildViewById(id, root);
            if (addButton == null) {
                break findViews;
            }
            id = R.id.fl_more;
            FrameLayout moreButton = (FrameLayout) ViewFinder.findChildViewById(id, root);
            if (moreButton == null) {
                break findViews;
            }
            id = R.id.fl_open_drawer;
            FrameLayout openDrawerButton = (FrameLayout) ViewFinder.findChildViewById(id, root);
            if (openDrawerButton == null) {
                break findViews;
            }
            id = R.id.fl_search;
            // Some views are only checked for presence and not kept, because the binding is not
            // given them.
            if ((FrameLayout) ViewFinder.findChildViewById(id, root) == null) {
                break findViews;
            }
            id = R.id.iv_bottom_tab_tips_close;
            if ((ImageView) ViewFinder.findChildViewById(id, root) == null) {
                break findViews;
            }
            id = R.id.iv_gesture_tips_close;
            if ((ImageView) ViewFinder.findChildViewById(id, root) == null) {
                break findViews;
            }
            id = R.id.iv_long_click_tips_close;
            if ((ImageView) ViewFinder.findChildViewById(id, root) == null) {
                break findViews;
            }
            id = R.id.iv_more;
            if ((ImageView) ViewFinder.findChildViewById(id, root) == null) {
                break findViews;
            }
            id = R.id.iv_top_title_tips_close;
            if ((ImageView) ViewFinder.findChildViewById(id, root) == null) {
                break findViews;
            }
            id = R.id.iv_widget_permission_tips_close;
            if ((ImageView) ViewFinder.findChildViewById(id, root) == null) {
                break findViews;
            }
            id = R.id.layout_collection_select;
            if ((HorizontalScrollView) ViewFinder.findChildViewById(id, root) == null) {
                break findViews;
            }
            id = R.id.layout_refresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(id, root);
            if (refreshLayout == null) {
                break findViews;
            }
            id = R.id.ll_bottom_tab_tips;
            LinearLayout bottomTabTips = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (bottomTabTips == null) {
                break findViews;
            }
            id = R.id.ll_col_container;
            LinearLayout collectionContainer = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (collectionContainer == null) {
                break findViews;
            }
            id = R.id.ll_empty_view;
            LinearLayout emptyView = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (emptyView == null) {
                break findViews;
            }
            id = R.id.ll_gesture_tips;
            LinearLayout gestureTips = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (gestureTips == null) {
                break findViews;
            }
            id = R.id.ll_long_click_tips;
            LinearLayout longClickTips = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (longClickTips == null) {
                break findViews;
            }
            id = R.id.ll_notify_permission_tips;
            LinearLayout notifyPermissionTips = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (notifyPermissionTips == null) {
                break findViews;
            }
            id = R.id.ll_plan_sort_tips;
            LinearLayout planSortTips = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (planSortTips == null) {
                break findViews;
            }
            id = R.id.ll_top;
            if ((LinearLayout) ViewFinder.findChildViewById(id, root) == null) {
                break findViews;
            }
            id = R.id.ll_top_title_tips;
            LinearLayout topTitleTips = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (topTitleTips == null) {
                break findViews;
            }
            id = R.id.ll_widget_permission_tips;
            LinearLayout widgetPermissionTips = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (widgetPermissionTips == null) {
                break findViews;
            }
            id = R.id.pop_anchor_view;
            View popAnchorView = ViewFinder.findChildViewById(id, root);
            if (popAnchorView == null) {
                break findViews;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, root);
            if (recyclerView == null) {
                break findViews;
            }
            id = R.id.rl_top;
            if ((RelativeLayout) ViewFinder.findChildViewById(id, root) == null) {
                break findViews;
            }
            id = R.id.tv_col_all;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) {
                break findViews;
            }
            id = R.id.tv_col_un_cataloged;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) {
                break findViews;
            }
            id = R.id.tv_collection_name;
            TextView collectionNameView = (TextView) ViewFinder.findChildViewById(id, root);
            if (collectionNameView == null) {
                break findViews;
            }
            id = R.id.tv_version_feature;
            TextView versionFeatureView = (TextView) ViewFinder.findChildViewById(id, root);
            if (versionFeatureView == null) {
                break findViews;
            }
            this.binding = new FragPlanTabBinding((FrameLayout) root, addButton, moreButton, openDrawerButton,
                    refreshLayout, bottomTabTips, collectionContainer, emptyView, gestureTips, longClickTips,
                    notifyPermissionTips, planSortTips, topTitleTips, widgetPermissionTips, popAnchorView,
                    recyclerView, collectionNameView, versionFeatureView);

            // The DAOs are set before refreshCollectionTabs below, because its automatic tab click
            // reaches showNotifyPermissionTipIfNeeded, which queries planDao.
            this.planDao = AppDatabase.getInstance(getActivity()).planDao();
            this.planCollectionDao = AppDatabase.getInstance(getActivity()).planCollectionDao();

            CommonUtils.initSwipeRefresh(this.binding.refreshLayout);
            this.binding.refreshLayout.setOnRefreshListener(() -> syncPlans());

            this.binding.openDrawerButton.setOnClickListener(PlanTabFragment.this);
            this.binding.collectionNameView.setOnClickListener(PlanTabFragment.this);
            this.binding.moreButton.setOnClickListener(PlanTabFragment.this);

            this.binding.versionFeatureView.setOnClickListener(PlanTabFragment.this);

            WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
            this.binding.recyclerView.setLayoutManager(manager);
            // The adapter is created with an empty list before the first refreshPlanList call,
            // which replaces the adapter's items.
            this.planItems = new ArrayList<>();
            this.adapter = new PlanDragAdapter(getActivity(), planItems);
            this.binding.recyclerView.setAdapter(this.adapter);

            // The saved plan grouping setting, 0 when unset, is loaded before any list is built.
            CommonUtils.groupType = StudyRoomHelper.getIntSetting("PLAN_GROUP_TYPE", 0);

            this.refreshPlanList();

            // Starts a sync at once if logged in; if not, syncPlans only clears the spinner.
            syncPlans();

            //拖动排序
            DragSwipeCallback callback = new DragSwipeCallback(this.adapter);
            // After a drag ends, the dropped plan (picked up by DragSortCallback) joins the group it
            // was dropped in, and the adapter's current order is saved as the plan order.
            callback.dragEndListener = () -> { this.adapter.handleDrop(this.planItem); CommonUtils.savePlanSort(this.adapter.items); };

            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(this.binding.recyclerView);

            // Long-press drag start is handled by DragSortCallback, which receives this fragment,
            // the list and the touch helper.
            this.binding.recyclerView.addOnItemTouchListener(new DragSortCallback(this, this.binding.recyclerView, helper, 1));

            this.binding.addButton.setOnClickListener(PlanTabFragment.this);

            // Tips unlock by launch count: 0 for the title tip, then 3, 9, 15 and 21. For example,
            // at 10 launches the title, long-click and widget tips can show, but not the
            // bottom-tab or gesture tips. Each tip appears only until its stored flag is true.
            int enterAppTimes = StudyRoomHelper.getIntSetting("ENTER_APP_TIMES", 0);
            if(enterAppTimes >= 0){
                boolean hasShowTopTitleTips = StudyRoomHelper.getBooleanSetting("HAS_SHOW_TAB_PLAN_FRAG_TOP_TITLE_TIPS", false);
                if(hasShowTopTitleTips){
                    this.binding.topTitleTips.setVisibility(View.GONE);
                }else{
                    this.binding.topTitleTips.setVisibility(View.VISIBLE);
                }
                // A click listener is attached only when its tip's launch threshold is met. A tip
                // below its threshold keeps its layout visibility and has no handler.
                this.binding.topTitleTips.setOnClickListener(PlanTabFragment.this);
            }

            if(enterAppTimes>=3){
                boolean hasShowLongClickTips = StudyRoomHelper.getBooleanSetting("HAS_SHOW_TAB_PLAN_FRAG_LONG_CLICK_TIPS", false);
                if(hasShowLongClickTips){
                    this.binding.longClickTips.setVisibility(View.GONE);
                }else{
                    this.binding.longClickTips.setVisibility(View.VISIBLE);
                }
                this.binding.longClickTips.setOnClickListener(PlanTabFragment.this);
            }

            if(enterAppTimes >=9){
                boolean hasShowWidgetTips = StudyRoomHelper.getBooleanSetting("HAS_SHOW_TAB_PLAN_FRAG_WIDGET_TIPS", false);
                if(hasShowWidgetTips){
                    this.binding.widgetPermissionTips.setVisibility(View.GONE);
                }else{
                    this.binding.widgetPermissionTips.setVisibility(View.VISIBLE);
                }
                this.binding.widgetPermissionTips.setOnClickListener(PlanTabFragment.this);
            }

            if(enterAppTimes>=15){
                boolean hasShowBottomTabTips = StudyRoomHelper.getBooleanSetting("HAS_SHOW_TAB_PLAN_FRAG_BOTTOM_TAB_TIPS", false);
                if(hasShowBottomTabTips){
                    this.binding.bottomTabTips.setVisibility(View.GONE);
                }else{
                    this.binding.bottomTabTips.setVisibility(View.VISIBLE);
                }
                this.binding.bottomTabTips.setOnClickListener(PlanTabFragment.this);
            }

            if(enterAppTimes >= 21){
                boolean hasShowGestureTips = StudyRoomHelper.getBooleanSetting("HAS_SHOW_TAB_PLAN_FRAG_GESTURE_TIPS", false);
                if(hasShowGestureTips){
                    this.binding.gestureTips.setVisibility(View.GONE);
                }else{
                    this.binding.gestureTips.setVisibility(View.VISIBLE);
                }
                this.binding.gestureTips.setOnClickListener(PlanTabFragment.this);
            }

            // The sort tip depends on VIP status instead of the launch count.
            if(StudyRoomHelper.isVipActive()){
                boolean hasShowSortTips = StudyRoomHelper.getBooleanSetting("HAS_SHOW_TAB_PLAN_FRAG_SORT_TIPS", false);
                if(hasShowSortTips){
                    this.binding.planSortTips.setVisibility(View.GONE);
                }else{
                    this.binding.planSortTips.setVisibility(View.VISIBLE);
                }
                this.binding.planSortTips.setOnClickListener(PlanTabFragment.this);
            }

            //默认的tab-全部、今天
            this.refreshCollectionTabs();

            this.binding.notifyPermissionTips.setOnClickListener(PlanTabFragment.this);
            this.showNotifyPermissionTipIfNeeded();

            //新版本功能提示
            if(!StudyRoomHelper.getBooleanSetting("v3.9.6",false)){
                this.binding.versionFeatureView.setVisibility(View.VISIBLE);
            }else{
                this.binding.versionFeatureView.setVisibility(View.GONE);
            }

            return binding.root;
        }
        // Reached only through a break, so id names the first missing view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Highlights the tab that matches the current filter. Collection tabs are found by their
     * displayed name, not by position.
     */
    public final void updateTabHighlight() {
        int childCount = 0;
        switch (this.filterType.ordinal()) {
            case 0:
                highlightCollectionTab(0);
                break;
            case 1:
                highlightCollectionTab(1);
                break;
            case 2:
                highlightCollectionTab(2);
                break;
            case 3:
                // With no selected collection, the current highlight is left as it is.
                if(this.selectedCollection == null){
                    return;
                }
                childCount = this.binding.collectionContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    TextView textView = (TextView) this.binding.collectionContainer.getChildAt(i);
                    CharSequence text = textView.getText();
                    // Every tab whose text equals the name is highlighted in turn, and each call
                    // clears the others, so the last match wins. For example, a collection named
                    // "全部" would highlight its own tab, not the fixed tab 0.
                    if (!text.toString().equals(this.selectedCollection.getCollectionName())) {
                        continue;
                    }

                    highlightCollectionTab(i);
                }
                break;
        }
    }

    /**
     * Resets every tab to the normal look, then styles one tab as selected. index must be below
     * the child count, or getChildAt returns null and the cast view throws.
     */
    public final void highlightCollectionTab(int index) {
        int childCount = 0;
        childCount = this.binding.collectionContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) this.binding.collectionContainer.getChildAt(i);
            textView.setBackground(null);
            textView.setTextColor(getResources().getColor(R.color.plan_top_collection_text_normal));
        }

        TextView textView = (TextView) this.binding.collectionContainer.getChildAt(index);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_conner_top_for_collection_select));
        textView.setTextColor(getResources().getColor(R.color.plan_top_collection_text_selected));
    }

    // The list's rows post their changes (done, drag, edit); this stores them for the next sync.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEvent(com.fenvevex.event.TabPlanUpdateEvent event) {
        // requireContext throws IllegalStateException if the fragment is detached. Unlike the edit
        // event below, this handler does not reload the list.
        PlanDaoHelper.updatePlanForEdit(requireContext().getApplicationContext(), event.getPlan());
        CommonUtils.onPlanUpdated(requireContext().getApplicationContext(), event.getPlan());
    }

    // The edit dialog and screen post their changed plan; it is stored here and the list reloaded.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlanEventForEdit(com.fenvevex.event.UpdatePlanEventForEdit event) {
        PlanDaoHelper.updatePlanForEdit(requireContext().getApplicationContext(), event.getPlan());
        CommonUtils.onPlanUpdated(requireContext().getApplicationContext(), event.getPlan());
        refreshPlanList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(TabPlanRefreshEvent event) {
        // Several view-touching handlers check for an attached activity first, because the
        // EventBus registration outlives the view.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        // updateTitle also rebuilds the list, so this event is the general reload signal.
        // postPlansChanged sends it to this fragment as well.
        updateTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabPlanTopColRefreshEvent(TabPlanTopColRefreshEvent event) {
        this.refreshCollectionTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toIsDoneMoreActEvent(ToIsDoneMoreActEvent event) {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        Bundle bundle = new Bundle();
        // The done-plans screen receives the current filter's value and the selected collection,
        // which is null unless a collection tab is active.
        bundle.putInt("TYPE", filterType.getValue());
        bundle.putSerializable("PLAN_COLLECTION", selectedCollection);
        StudyRoomHelper.startActivityWithBundle(getActivity(), PlanIsDoneActivity.class, bundle);
    }

    // A repeating plan ticked in a list (or dropped into "已完成") is completed as
    // PlanActionClickListener does: a done copy is stored and the plan moves to its next date.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planRepeatSetDoneEvent(PlanRepeatSetDoneEvent event) {
        // The copy is made before anything changes. If it fails and returns null, the plan is left
        // untouched and no refresh is posted.
        Plan clonedPlan = (Plan) StudyRoomHelper.deepCopySerializable(event.getPlan());
        if (clonedPlan == null || getContext() == null) {
            return;
        }
        StudyRoomHelper.completeRepeatPlan(getContext(), event.getPlan(), clonedPlan);
        postPlansChanged();
    }

    // The "more" menu's "move overdue to today", once confirmed: each overdue plan takes today's
    // date and keeps its time of day.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planMoveToTodayEvent(PlanMoveToTodayEvent event) {
        if (getContext() == null) {
            return;
        }
        for (Plan plan : CommonUtils.getOverduePlans(getContext())) {
            // The false argument's meaning is not stated here; the date passed is today's date
            // string from CommonUtils.
            CommonUtils.openAppMarket(getContext(), plan, CommonUtils.getTodayString(), false);
        }
        postPlansChanged();
    }

    // The "more" menu's "delete overdue", once confirmed: the overdue plans are flagged deleted and
    // kept for the sync to send.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planBeforeTodayDeleteEvent(PlanBeforeTodayDeleteEvent event) {
        if (getContext() == null) {
            return;
        }
        for (Plan plan : CommonUtils.getOverduePlans(getContext())) {
            // These are soft deletes: the rows stay in the database, and needUpdate marks each one
            // for the next sync. Each plan is written separately through planDao.
            plan.setIsDeleted(1);
            plan.setNeedUpdate(1);
            planDao.updatePlan(plan);
        }
        postPlansChanged();
    }

    // Plan lists, calendar pages, drawer counts and widgets reload, and a sync starts.
    private void postPlansChanged() {
        // This event also comes back to this fragment's refreshEvent, which rebuilds its own list.
        EventBus.getDefault().post(new TabPlanRefreshEvent());
        EventBus.getDefault().post(new PlanFragRefreshEvent());
        EventBus.getDefault().post(new DrawerRefreshEvent());
        WidgetHelper.notifyAllWidgets(getContext());
        PlanSyncUtil.triggerSync(getContext());
    }

    /**
     * Loads all undone plans and the done list, keeps those that pass the current filter, builds
     * the grouped rows, and drops plan rows of collapsed groups. It then shows the empty view if
     * nothing remains.
     */
    public final void refreshPlanList(){
        CommonUtils.notifySettingEnabled(getActivity()); // auto-move to today / auto-update repeats, when on
        //未完成plan
        ArrayList<Plan> plans = PlanDaoHelper.getAllUnDoneList(getActivity());

        //done-plan
        ArrayList<Plan> isDonePlans = PlanDaoHelper.getTop10IsDoneList(getActivity());
        // When the setting is off, only done plans are dropped; undone plans still pass through
        // the filter.
        if (!StudyRoomHelper.getBoolean("IS_SHOW_DONE_PLAN_IN_APP", true)) isDonePlans = new ArrayList<>(); // hidden from the "more" popup

        List<Plan> allShowPlans = new ArrayList<>();
        List<Plan> allShowIsDonePlans = new ArrayList<>();

        // Case 1 is today's filter, case 3 the collection filter and case 2 plans with no
        // collection. ALL reaches the default and keeps everything.
        switch (this.filterType.ordinal()) {
            case 1:
                for (Plan plan : plans) {
                    // Undone plans count as today only by start date; a blank start date never
                    // matches.
                    if(StudyRoomHelper.isNonBlankString(plan.getStartDate()) && CommonUtils.daysFromToday(plan.getStartDate())==0){
                        allShowPlans.add(plan);
                    }
                }
                plans = new ArrayList<>(allShowPlans);

                for(Plan plan : isDonePlans){
                    // A done plan counts as today if it started today or, failing that, was
                    // completed today. For example, a plan due yesterday but ticked today is kept.
                    if(StudyRoomHelper.isNonBlankString(plan.getStartDate()) && CommonUtils.daysFromToday(plan.getStartDate())==0) {
                        allShowIsDonePlans.add(plan);
                    }else{
                        if(StudyRoomHelper.isNonBlankString(plan.getDoneDate()) && CommonUtils.daysFromToday(plan.getDoneDate())==0) {
                            allShowIsDonePlans.add(plan);
                        }
                    }
                }
                isDonePlans = new ArrayList<>(allShowIsDonePlans);

                break;
            case 3:
                for (Plan plan : plans) {
                    // Plans without a collection never match. If the selected collection has no id
                    // yet, every plan is skipped and the list comes out empty.
                    if(plan.getCollectionID() == null || selectedCollection.getId() == null){
                        continue;
                    }else{
                        if (plan.getCollectionID().equals(selectedCollection.getId())) {
                            allShowPlans.add(plan);
                        }
                    }
                }
                plans = new ArrayList<>(allShowPlans);

                for (Plan plan : isDonePlans) {
                    if(plan.getCollectionID() == null || selectedCollection.getId() == null){
                        continue;
                    }else{
                        if (plan.getCollectionID().equals(selectedCollection.getId())) {
                            allShowIsDonePlans.add(plan);
                        }
                    }
                }
                isDonePlans = new ArrayList<>(allShowIsDonePlans);

                break;
            case 2:
                for (Plan plan : plans) {
                    if (plan.getCollectionID() == null) {
                        allShowPlans.add(plan);
                    }
                }
                plans = new ArrayList<>(allShowPlans);

                for (Plan plan : isDonePlans) {
                    if (plan.getCollectionID() == null) {
                        allShowIsDonePlans.add(plan);
                    }
                }
                isDonePlans = new ArrayList<>(allShowIsDonePlans);

                break;
            default:
                break;
        }

        // Done plans are passed next to undone ones for the grouped rows; the third argument is
        // always an empty list here.
        ArrayList allPlans = CommonUtils.buildPlanItems(getContext(), plans, isDonePlans, new ArrayList<>());
        planItems = allPlans;

        this.adapter.items = allPlans;
        // A separate copy is kept as the adapter's original items, so later removals from items do
        // not change it.
        this.adapter.originalItems = StudyRoomHelper.copyList(allPlans);
        PlanDaoHelper.getCollectionList(this.adapter.activity);
        this.adapter.notifyDataSetChanged();

        // items of collapsed groups are hidden
        for(int i = this.adapter.items.size()-1 ; i >=0 ; i--){
            PlanItem planItem = this.adapter.items.get(i);
            // Rows that carry no plan are always kept, so only plan rows of a collapsed group are
            // dropped.
            if(planItem.getPlan() == null){
                continue;
            }

            // Expansion is stored per group name under the key GROUP_IS_EXPAND_ plus the name, for
            // example GROUP_IS_EXPAND_X for group X, and defaults to expanded.
            boolean isExpand = StudyRoomHelper.getBooleanSetting("GROUP_IS_EXPAND_" + planItem.getGroupName(), true);
            if(!isExpand){
                this.adapter.items.remove(i);
            }
        }

        // planItems is the list just trimmed, so the empty view also appears when every group
        // holding plans is collapsed.
        if(planItems.size()==0){
            binding.emptyView.setVisibility(View.VISIBLE);
        }else{
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The drawer button and the title both open the drawer.
        if(id == R.id.fl_open_drawer || id == R.id.tv_collection_name){
            EventBus.getDefault().post(new OpenDrawerLayoutEvent());
        }else if(id == R.id.fl_add){
            if(!StudyRoomHelper.isUserLoggedIn()){
                new LoginQuickDialog(getActivity()).show();
            }else{
                // A new plan is put into the selected collection only under the collection filter;
                // otherwise the dialog gets no collection.
                PlanCollection defaultSelectCollection = filterType == MatterFilterType.COLLECTION ? selectedCollection : null;
                if(defaultSelectCollection != null){
                    // A collection without a server id is read again by its local id, in case a
                    // sync has assigned one since it was loaded.
                    if(defaultSelectCollection.getId() == null){
                        defaultSelectCollection = planCollectionDao.findByLocalID(defaultSelectCollection.getLocalID());
                        // If it still has no server id, the add is refused and a sync is started;
                        // the user taps add again later.
                        if(defaultSelectCollection!=null && defaultSelectCollection.getId() == null){
                            StudyRoomHelper.showShortToast(getActivity(),
                                    "清单分类["+defaultSelectCollection.getCollectionName()+"]未同步至服务器，同步中...请稍后重试点击"
                            );
                            syncPlans();
                            return;
                        }else{
                            // The fresh copy replaces the selection, so later filtering compares
                            // against the synced id. If the lookup returns null, the dialog opens
                            // with no collection and the selection is unchanged.
                            selectedCollection = defaultSelectCollection;
                        }
                    }
                }
                PlanAddDialog dialog = new PlanAddDialog(getActivity(), R.style.AppBottomSheetDialogTheme, CommonUtils.getDefaultDate(), defaultSelectCollection);
                dialog.show();
            }
        }else if(id == R.id.fl_more){
            XPopup.Builder builder = new XPopup.Builder(getContext());
            // The popup is anchored to a fixed view, uses no dim background and follows the system
            // dark mode.
            builder.isDestroyOnDismiss(true);
            builder.atView(binding.popAnchorView);
            builder.hasShadowBg(Boolean.FALSE);
            builder.isDarkTheme(StudyRoomHelper.isSystemDarkMode(getContext()));
            TabPlanAttachPopup collectionListPopup = new TabPlanAttachPopup(getActivity());
            builder.asCustom(collectionListPopup);
            collectionListPopup.show();
        }else if(id == R.id.tv_version_feature){
            VersionFeatureSheetDialog bottomSheetDialog = new VersionFeatureSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);
            bottomSheetDialog.initView();
            bottomSheetDialog.show();
            // The flag is set before the check below, so the label is always hidden after this
            // tap.
            StudyRoomHelper.putSettingValue("v3.9.6", true);

            if(!StudyRoomHelper.getBooleanSetting("v3.9.6",false)){
                binding.versionFeatureView.setVisibility(View.VISIBLE);
            }else{
                binding.versionFeatureView.setVisibility(View.GONE);
            }
        }else if(id == R.id.ll_gesture_tips){
            // Each tip stores its shown flag before acting, so it stays hidden on later launches.
            // Then it runs the action the tip points to.
            StudyRoomHelper.putSettingValue("HAS_SHOW_TAB_PLAN_FRAG_GESTURE_TIPS", true);
            this.binding.gestureTips.setVisibility(View.GONE);
            EventBus.getDefault().post(new OpenDrawerLayoutEvent());
        }else if(id==R.id.ll_long_click_tips){
            StudyRoomHelper.putSettingValue("HAS_SHOW_TAB_PLAN_FRAG_LONG_CLICK_TIPS", true);
            this.binding.longClickTips.setVisibility(View.GONE);
            StudyRoomHelper.startActivityFromContext(getActivity(), TipsPlanLongClickAct.class, null);
        }else if(id==R.id.ll_top_title_tips){
            StudyRoomHelper.putSettingValue("HAS_SHOW_TAB_PLAN_FRAG_TOP_TITLE_TIPS", true);
            this.binding.topTitleTips.setVisibility(View.GONE);
            EventBus.getDefault().post(new OpenDrawerLayoutEvent());
        }else if(id==R.id.ll_bottom_tab_tips){
            StudyRoomHelper.putSettingValue("HAS_SHOW_TAB_PLAN_FRAG_BOTTOM_TAB_TIPS", true);
            this.binding.bottomTabTips.setVisibility(View.GONE);
            EventBus.getDefault().post(new OpenDrawerLayoutEvent());
        }else if(id == R.id.ll_widget_permission_tips){
            StudyRoomHelper.putSettingValue("HAS_SHOW_TAB_PLAN_FRAG_WIDGET_TIPS", true);
            this.binding.widgetPermissionTips.setVisibility(View.GONE);

            showToast("提前设置，可避免关机重启导致小部件易失效");
            StudyRoomHelper.startActivityFromContext(this.getActivity(), SettingTipsActivity.class, null);
        }else if(id == R.id.ll_plan_sort_tips){
            StudyRoomHelper.putSettingValue("HAS_SHOW_TAB_PLAN_FRAG_SORT_TIPS", true);
            this.binding.planSortTips.setVisibility(View.GONE);
            showToast("点击【排序分组】，可切换视图");
            // Clicking the more button opens the more popup, where the sort option is.
            this.binding.moreButton.performClick();
        }else if(id == R.id.ll_notify_permission_tips){
            NotificationHelper.openNotificationSettings(getActivity());
            // No flag is stored, so the tip can show again the next time the check finds
            // notifications disabled.
            this.binding.notifyPermissionTips.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not just its view's life. Handlers can
        // therefore run before onCreateView or after the view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here stops all handlers once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
