/*
 * Shows plans in four priority quadrants, each backed by its own list, adapter, RecyclerView and
 * card layout. Priority 3 maps to Q1, 2 to Q2, 1 to Q3, and anything else to Q4. reloadPlans reads
 * not-done plans, and done plans when that setting is on, through PlanDaoHelper, filters them by
 * the header's selected group, splits them by priority, caps the done ones, sorts and notifies the
 * adapters. EventBus refresh, login and logout events and pull-to-refresh drive reloads. Expanding
 * shows one quadrant full size, with prev, next and back controls stepping through QUADRANT_ORDER,
 * while assignPriority and saveOrMergePlan write priority and order back through PlanDao.
 */
package com.zz.studyroom.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.PostSecondReplyRvAdapter;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.db.PlanDaoHelper;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.PlanFragRefreshEvent;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.base.BaseFragment;
import app.viewbinding.FragPlanPriorityBinding;
import app.dispatch.CompositeHandler;
import app.ui.PlanAddDialog;
import app.widget.WidgetHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 计划优先级四象限页。
 */
public class PlanPriorityFragment extends BaseFragment {
    /**
     * Dismissed and set to null whenever the header is hidden and when the fragment is destroyed,
     * so a later check against null sees no stale popup.
     */
    public PopupWindow popupWindow;
    public FragPlanPriorityBinding binding;
    public PlanDao planDao;

    /**
     * Each adapter is created over the list of the same quadrant below, so adapterQ1..Q4 pair with
     * q1List..q4List and with priorities 3, 2, 1 and 0.
     */
    public PostSecondReplyRvAdapter adapterQ1;
    public PostSecondReplyRvAdapter adapterQ2;
    public PostSecondReplyRvAdapter adapterQ3;
    public PostSecondReplyRvAdapter adapterQ4;

    /**
     * Final, so reloadPlans and logoutEvent clear and refill these same instances (the ones handed
     * to the adapters in createAdapter) and then call notifyDataSetChanged, instead of assigning
     * new lists.
     */
    public final ArrayList<Plan> q1List = new ArrayList<>();
    public final ArrayList<Plan> q2List = new ArrayList<>();
    public final ArrayList<Plan> q3List = new ArrayList<>();
    public final ArrayList<Plan> q4List = new ArrayList<>();

    /**
     * Null means all four quadrants are shown; otherwise it holds the priority (3 to 0) of the
     * single quadrant shown full size, and applyExpandState, updateNavigationButtons and
     * resetListPadding all read it.
     */
    public Integer expandedPriority = null;

    /**
     * Cycle order for the expanded view, by priority: Q1 (3), Q2 (2), Q3 (1), Q4 (0);
     * moveExpandedQuadrant steps through it with wraparound.
     */
    public static final int[] QUADRANT_ORDER = {3, 2, 1, 0};

    /**
     * Per-quadrant caps on how many done plans reloadPlans appends; not-done plans are never
     * capped, and all four reset to LOAD_SIZE whenever done plans are hidden.
     */
    public int q1Limit = 10, q2Limit = 10, q3Limit = 10, q4Limit = 10;
    private static final int LOAD_SIZE = 10;
    /**
     * Starts as the group value for which filterPlansByGroup returns its input unfiltered;
     * refreshGroupTitle replaces it with the saved selection once it has been validated.
     */
    public String selectedGroup = "\u5168\u90e8";

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and without attaching; the root is cast to FrameLayout below, so
        // the layout's root element must be a FrameLayout or a ClassCastException follows.
        View root = getLayoutInflater().inflate(R.layout.frag_plan_priority, null, false);
        // Every child is looked up through findRequiredView, which throws naming the missing id,
        // so the layout must contain all of these views before the fragment can show at all.
        binding = new FragPlanPriorityBinding((FrameLayout) root,
                findRequiredView(root, R.id.iv_add_q1),
                findRequiredView(root, R.id.iv_add_q2),
                findRequiredView(root, R.id.iv_add_q3),
                findRequiredView(root, R.id.iv_add_q4),
                findRequiredView(root, R.id.iv_priority_add),
                findRequiredView(root, R.id.layout_expand_nav_q1),
                findRequiredView(root, R.id.layout_expand_nav_q2),
                findRequiredView(root, R.id.layout_expand_nav_q3),
                findRequiredView(root, R.id.layout_expand_nav_q4),
                findRequiredView(root, R.id.layout_priority_group_select),
                findRequiredView(root, R.id.layout_priority_header),
                findRequiredView(root, R.id.layout_q1),
                findRequiredView(root, R.id.layout_q2),
                findRequiredView(root, R.id.layout_q3),
                findRequiredView(root, R.id.layout_q4),
                findRequiredView(root, R.id.layout_refresh),
                findRequiredView(root, R.id.ll_q_row_bottom),
                findRequiredView(root, R.id.ll_q_row_top),
                findRequiredView(root, R.id.rv_q1),
                findRequiredView(root, R.id.rv_q2),
                findRequiredView(root, R.id.rv_q3),
                findRequiredView(root, R.id.rv_q4),
                findRequiredView(root, R.id.tv_empty_q1),
                findRequiredView(root, R.id.tv_empty_q2),
                findRequiredView(root, R.id.tv_empty_q3),
                findRequiredView(root, R.id.tv_empty_q4),
                findRequiredView(root, R.id.tv_expand_back_q1),
                findRequiredView(root, R.id.tv_expand_back_q2),
                findRequiredView(root, R.id.tv_expand_back_q3),
                findRequiredView(root, R.id.tv_expand_back_q4),
                findRequiredView(root, R.id.tv_expand_next_q1),
                findRequiredView(root, R.id.tv_expand_next_q2),
                findRequiredView(root, R.id.tv_expand_next_q3),
                findRequiredView(root, R.id.tv_expand_next_q4),
                findRequiredView(root, R.id.tv_expand_prev_q1),
                findRequiredView(root, R.id.tv_expand_prev_q2),
                findRequiredView(root, R.id.tv_expand_prev_q3),
                findRequiredView(root, R.id.tv_expand_prev_q4),
                findRequiredView(root, R.id.tv_priority_group),
                findRequiredView(root, R.id.tv_q1_title),
                findRequiredView(root, R.id.tv_q2_title),
                findRequiredView(root, R.id.tv_q3_title),
                findRequiredView(root, R.id.tv_q4_title));
        // planDao is only used by saveOrMergePlan; reads for display go through PlanDaoHelper
        // instead.
        planDao = AppDatabase.getInstance(getActivity()).planDao();
        CommonUtils.setRefreshColor(binding.layoutRefresh);
        // Pull-to-refresh only posts events; the spinner is stopped by this fragment's own
        // TabPlanRefreshEvent and PlanFragRefreshEvent handlers, which receive those same posts.
        binding.layoutRefresh.setOnRefreshListener(this::postRefreshEvents);

        // The priority passed to each adapter must agree with getListForPriority's mapping, or an
        // adapter would act for a different quadrant than the list it shows.
        adapterQ1 = createAdapter(q1List, 3);
        adapterQ2 = createAdapter(q2List, 2);
        adapterQ3 = createAdapter(q3List, 1);
        adapterQ4 = createAdapter(q4List, 0);

        // Each quadrant gets the same wiring; only its views and its priority differ, and that
        // priority is what the touch and drag listeners receive.
        setupQuadrantList(binding.rvQ1, adapterQ1, binding.layoutQ1, binding.tvEmptyQ1, 3);
        setupQuadrantList(binding.rvQ2, adapterQ2, binding.layoutQ2, binding.tvEmptyQ2, 2);
        setupQuadrantList(binding.rvQ3, adapterQ3, binding.layoutQ3, binding.tvEmptyQ3, 1);
        setupQuadrantList(binding.rvQ4, adapterQ4, binding.layoutQ4, binding.tvEmptyQ4, 0);

        // The integer picks the action in PlanFilterClickListener; each button gets its own
        // code.
        binding.ivAddQ1.setOnClickListener(new PlanFilterClickListener(this, 4));
        binding.ivAddQ2.setOnClickListener(new PlanFilterClickListener(this, 5));
        binding.ivAddQ3.setOnClickListener(new PlanFilterClickListener(this, 6));
        binding.ivAddQ4.setOnClickListener(new PlanFilterClickListener(this, 7));

        binding.tvQ1Title.setOnClickListener(new PlanFilterClickListener(this, 8));
        binding.tvQ2Title.setOnClickListener(new PlanFilterClickListener(this, 9));
        binding.tvQ3Title.setOnClickListener(new PlanFilterClickListener(this, 10));
        binding.tvQ4Title.setOnClickListener(new PlanFilterClickListener(this, 11));

        binding.layoutPriorityGroupSelect.setOnClickListener(new PlanFilterClickListener(this, 12));
        binding.ivPriorityAdd.setOnClickListener(new PlanFilterClickListener(this, 0));
        // One listener instance per action is shared by the prev, next and back buttons of all
        // four quadrants; the buttons carry no quadrant index, while expandedPriority records
        // which quadrant is open.
        PlanFilterClickListener prevListener = new PlanFilterClickListener(this, 1);
        PlanFilterClickListener nextListener = new PlanFilterClickListener(this, 2);
        PlanFilterClickListener backListener = new PlanFilterClickListener(this, 3);
        binding.tvExpandPrevQ1.setOnClickListener(prevListener);
        binding.tvExpandPrevQ2.setOnClickListener(prevListener);
        binding.tvExpandPrevQ3.setOnClickListener(prevListener);
        binding.tvExpandPrevQ4.setOnClickListener(prevListener);
        binding.tvExpandNextQ1.setOnClickListener(nextListener);
        binding.tvExpandNextQ2.setOnClickListener(nextListener);
        binding.tvExpandNextQ3.setOnClickListener(nextListener);
        binding.tvExpandNextQ4.setOnClickListener(nextListener);
        binding.tvExpandBackQ1.setOnClickListener(backListener);
        binding.tvExpandBackQ2.setOnClickListener(backListener);
        binding.tvExpandBackQ3.setOnClickListener(backListener);
        binding.tvExpandBackQ4.setOnClickListener(backListener);

        // Order matters: refreshHeaderVisibility calls refreshGroupTitle, which sets selectedGroup
        // from saved settings, and reloadPlans then filters by that value.
        refreshHeaderVisibility();
        refreshQuadrantTitles();
        reloadPlans();
        return binding.root;
    }

    /**
     * 查找布局中必需的子 View，缺失时抛出异常。
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        // A null result means the id is absent under root; the cast to T is unchecked, so a view
        // of the wrong type fails with ClassCastException where the result is assigned.
        View found = views.ViewFinder.findChildViewById(id, root);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) found;
    }

    @Override
    public final void onCreate(@Nullable Bundle saveInsState) {
        super.onCreate(saveInsState);
        // Registered from onCreate until onDestroy, so the @Subscribe handlers can run at any time
        // in between; each one first checks getActivity() and isAdded().
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        // The popup is dismissed before the superclass teardown so it does not stay on screen once
        // the fragment is gone.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Header and title settings are re-read on every resume; the plan lists themselves are
        // only rebuilt by reloadPlans, which resume does not call.
        refreshHeaderVisibility();
        refreshQuadrantTitles();
    }

    // region ==================== 初始化与刷新辅助 ====================

    public final void setupQuadrantList(RecyclerView recyclerView, PostSecondReplyRvAdapter adapter, FrameLayout quadrantLayout, TextView quadrantEmptyView, int targetPriority) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Taps on list rows pass through this detector into ReminderClickListener, which also
        // receives the quadrant's priority.
        GestureDetector detector = new GestureDetector(getContext(), new SingleTapConsumeListener());
        recyclerView.addOnItemTouchListener(new ReminderClickListener(this, detector, targetPriority));

        // The whole card, not just its list, is the drop target: PlanDragListener gets the normal
        // card background, the one used while a drag hovers over it, the target priority, the list
        // and the empty-state view.
        Drawable defaultBg = getResources().getDrawable(R.drawable.shape_priority_quadrant_card_16dp);
        Drawable enterBg = getResources().getDrawable(R.drawable.shape_priority_card_drag_target);
        quadrantLayout.setOnDragListener(new PlanDragListener(this, quadrantLayout, enterBg, targetPriority, recyclerView, defaultBg, quadrantEmptyView));
    }

    public final void reloadPlans() {
        // Returns early when detached, since every PlanDaoHelper call below needs a context.
        if (getContext() == null) return;

        ArrayList<Plan> unDoneAll = PlanDaoHelper.getAllUnDoneList(getContext());
        // The group filter only applies while the header is shown; with it hidden every plan
        // passes, whatever selectedGroup holds.
        boolean showHeader = StudyRoomHelper.getBoolean("PLAN_PRIORITY_SHOW_HEADER", false);
        String activeGroup = showHeader ? selectedGroup : "\u5168\u90e8";
        ArrayList<Plan> filteredUnDone = filterPlansByGroup(activeGroup, unDoneAll);

        ArrayList<Plan> filteredDone = new ArrayList<>();
        boolean showDone = StudyRoomHelper.getBoolean("PLAN_PRIORITY_SHOW_DONE", true);
        if (showDone) {
            ArrayList<Plan> doneAll = PlanDaoHelper.getAllIsDoneList(getContext());
            String doneGroup = StudyRoomHelper.getBoolean("PLAN_PRIORITY_SHOW_HEADER", false) ? selectedGroup : "\u5168\u90e8";
            filteredDone = filterPlansByGroup(doneGroup, doneAll);
        }

        q1List.clear();
        q2List.clear();
        q3List.clear();
        q4List.clear();

        // A priority that is null or outside 0..3 is treated as 0 and goes to Q4; for example
        // priority 5 ends up in q4List.
        for (Plan item : filteredUnDone) {
            Integer p = item.getPriority();
            if (p == null || p < 0 || p > 3) {
                p = 0;
            }
            getListForPriority(p).add(item);
        }

        // Done plans are bucketed separately so the per-quadrant cap applies to them alone. For
        // example, 14 done plans in Q1 with q1Limit 10 append 10 and turn load-more on; 10 or
        // fewer turn it off.
        if (showDone) {
            ArrayList<Plan> q1Done = new ArrayList<>();
            ArrayList<Plan> q2Done = new ArrayList<>();
            ArrayList<Plan> q3Done = new ArrayList<>();
            ArrayList<Plan> q4Done = new ArrayList<>();
            for (Plan item : filteredDone) {
                Integer p = item.getPriority();
                if (p == null || p < 0 || p > 3) {
                    p = 0;
                }
                if (p == 3) {
                    q1Done.add(item);
                } else if (p == 2) {
                    q2Done.add(item);
                } else if (p == 1) {
                    q3Done.add(item);
                } else {
                    q4Done.add(item);
                }
            }
            appendLimited(q1List, q1Done, q1Limit);
            appendLimited(q2List, q2Done, q2Limit);
            appendLimited(q3List, q3Done, q3Limit);
            appendLimited(q4List, q4Done, q4Limit);
            adapterQ1.setShowLoadMore(q1Done.size() > q1Limit);
            adapterQ2.setShowLoadMore(q2Done.size() > q2Limit);
            adapterQ3.setShowLoadMore(q3Done.size() > q3Limit);
            adapterQ4.setShowLoadMore(q4Done.size() > q4Limit);
        } else {
            adapterQ1.setShowLoadMore(false);
            adapterQ2.setShowLoadMore(false);
            adapterQ3.setShowLoadMore(false);
            adapterQ4.setShowLoadMore(false);
            q1Limit = LOAD_SIZE;
            q2Limit = LOAD_SIZE;
            q3Limit = LOAD_SIZE;
            q4Limit = LOAD_SIZE;
        }

        // Sorting happens after done and not-done plans are merged, so the final row order comes
        // from the comparator alone, not from the append order above.
        com.luck.picture.lib.utils.PlanOrderComparator planComparator = new com.luck.picture.lib.utils.PlanOrderComparator(3);
        q1List.sort(planComparator);
        q2List.sort(planComparator);
        q3List.sort(planComparator);
        q4List.sort(planComparator);

        // Full notifications are used because each list was cleared and rebuilt in place, leaving
        // no per-item change record.
        adapterQ1.notifyDataSetChanged();
        adapterQ2.notifyDataSetChanged();
        adapterQ3.notifyDataSetChanged();
        adapterQ4.notifyDataSetChanged();
        updateEmptyStates();
    }

    /**
     * Copies the first min(limit, src.size()) items in order; a limit of zero or less copies
     * nothing. src must not be null, while a null dest is simply ignored.
     */
    public static void appendLimited(ArrayList<Plan> dest, ArrayList<Plan> src, int limit) {
        if (dest == null || src.isEmpty()) {
            return;
        }
        int visibleCount = Math.min(limit, src.size());
        for (int i = 0; i < visibleCount; i++) {
            dest.add(src.get(i));
        }
    }

    /**
     * True for the five fixed group names that filterPlansByGroup handles without a database
     * lookup; any other name, null included, is treated as a plan-collection name.
     */
    public static boolean isBuiltInGroup(String name) {
        return "\u5168\u90e8".equals(name)
                || "\u4eca\u5929".equals(name)
                || "\u672c\u5468".equals(name)
                || "\u672c\u6708".equals(name)
                || "\u5f85\u529e\u7bb1".equals(name);
    }

    /**
     * For the no-filter group the same list object is returned, not a copy; every other group
     * builds a new list. The collection lookup only happens for non-built-in names while the
     * fragment has a context.
     */
    public final ArrayList<Plan> filterPlansByGroup(String group, ArrayList<Plan> source) {
        if ("\u5168\u90e8".equals(group)) {
            return source;
        }
        PlanCollection collection = null;
        if (!isBuiltInGroup(group) && getContext() != null) {
            collection = AppDatabase.getInstance(getContext()).planCollectionDao().findByCollectionName(group);
        }
        String today = CommonUtils.getTodayDate();
        String weekStart = CommonUtils.formatDate(CommonUtils.getWeekStartTime());
        // Dates are compared as strings: the week test is an inclusive range from the week start
        // to six days later (6 * 86,400,000 ms), and the month test matches today's first seven
        // characters plus a hyphen. Both hold only if getTodayDate, formatDate and getStartDate
        // share one fixed-width, year-first format.
        String weekEnd = CommonUtils.formatDate(CommonUtils.getWeekStartTime() + 6 * 24 * 3600 * 1000L);
        String monthPrefix = today.substring(0, 7) + "-";
        ArrayList<Plan> result = new ArrayList<>();
        for (Plan item : source) {
            String date = item.getStartDate();
            boolean match;
            if ("\u4eca\u5929".equals(group)) {
                match = today.equals(date);
            } else if ("\u672c\u5468".equals(group)) {
                match = date != null && date.compareTo(weekStart) >= 0 && date.compareTo(weekEnd) <= 0;
            } else if ("\u672c\u6708".equals(group)) {
                match = date != null && date.startsWith(monthPrefix);
            } else if ("\u5f85\u529e\u7bb1".equals(group)) {
                // This group keeps exactly the plans that have no collection ID.
                match = item.getCollectionID() == null;
            } else if (collection != null && collection.getId() != null) {
                match = collection.getId().equals(item.getCollectionID());
            } else {
                match = false;
            }
            if (match) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Keeps the saved group only if it is built in or names an existing collection; otherwise it
     * falls back to the no-filter group and writes that back, so the stored value is always one
     * that filterPlansByGroup can use.
     */
    public final void refreshGroupTitle() {
        String saved = StudyRoomHelper.getString("PLAN_PRIORITY_SELECTED_GROUP", "\u5168\u90e8");
        selectedGroup = "\u5168\u90e8";
        if (isBuiltInGroup(saved)) {
            selectedGroup = saved;
        } else {
            ArrayList<PlanCollection> allCollections = getContext() == null
                    ? new ArrayList<>()
                    : PlanDaoHelper.getCollectionList(getContext());
            allCollections.sort(new com.luck.picture.lib.utils.PlanOrderComparator(2));
            for (PlanCollection c : allCollections) {
                if (saved != null && saved.equals(c.getCollectionName())) {
                    selectedGroup = saved;
                    break;
                }
            }
        }
        // Storage is only written when validation changed the value.
        if (!selectedGroup.equals(saved)) {
            StudyRoomHelper.putString("PLAN_PRIORITY_SELECTED_GROUP", selectedGroup);
        }
        // binding must already exist here; refreshHeaderVisibility, the only caller shown, checks
        // it before calling.
        binding.tvPriorityGroup.setText(selectedGroup);
    }

    public final void refreshHeaderVisibility() {
        if (binding == null) {
            return;
        }
        boolean showHeader = StudyRoomHelper.getBoolean("PLAN_PRIORITY_SHOW_HEADER", false);
        binding.layoutPriorityHeader.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        // Hiding the header also drops any open popup, since that popup has nothing left to anchor
        // its choice to.
        if (!showHeader && popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // The group is validated even while the header is hidden, so selectedGroup is valid as
        // soon as the header is shown again.
        refreshGroupTitle();
    }

    public final void refreshQuadrantTitles() {
        if (binding == null) {
            return;
        }
        // Each title gets an optional Roman-numeral prefix followed by two spaces, chosen by one
        // setting for all four quadrants.
        binding.tvQ1Title.setText(StudyRoomHelper.getBoolean("PLAN_PRIORITY_SHOW_ROMAN_PREFIX", false)
                ? "I  ".concat(StudyRoomHelper.getQ1Title()) : StudyRoomHelper.getQ1Title());
        binding.tvQ2Title.setText(StudyRoomHelper.getBoolean("PLAN_PRIORITY_SHOW_ROMAN_PREFIX", false)
                ? "II  ".concat(StudyRoomHelper.getQ2Title()) : StudyRoomHelper.getQ2Title());
        binding.tvQ3Title.setText(StudyRoomHelper.getBoolean("PLAN_PRIORITY_SHOW_ROMAN_PREFIX", false)
                ? "III  ".concat(StudyRoomHelper.getQ3Title()) : StudyRoomHelper.getQ3Title());
        binding.tvQ4Title.setText(StudyRoomHelper.getBoolean("PLAN_PRIORITY_SHOW_ROMAN_PREFIX", false)
                ? "IV  ".concat(StudyRoomHelper.getQ4Title()) : StudyRoomHelper.getQ4Title());

        if (binding != null) {
            // With custom colors on, the stored color is used and the same hex value serves as its
            // fallback; otherwise the fixed default is parsed.
            int colorQ1 = StudyRoomHelper.isCustomColorEnabled()
                    ? StudyRoomHelper.getColor("Plan_q1_color", "#D66767")
                    : Color.parseColor("#D66767");
            int colorQ2 = StudyRoomHelper.isCustomColorEnabled()
                    ? StudyRoomHelper.getColor("Plan_q2_color", "#DEA13A")
                    : Color.parseColor("#DEA13A");
            int colorQ3 = StudyRoomHelper.isCustomColorEnabled()
                    ? StudyRoomHelper.getColor("Plan_q3_color", "#617FDE")
                    : Color.parseColor("#617FDE");
            int colorQ4 = StudyRoomHelper.isCustomColorEnabled()
                    ? StudyRoomHelper.getColor("Plan_q4_color", "#7DB191")
                    : Color.parseColor("#7DB191");

            // Arguments fill the parameters by position: title, add icon, prev button, back button
            // (as count) and next button, so all five controls of a quadrant share one color.
            applyQuadrantColor(binding.tvQ1Title, binding.ivAddQ1, binding.tvExpandPrevQ1, binding.tvExpandBackQ1, binding.tvExpandNextQ1, colorQ1);
            applyQuadrantColor(binding.tvQ2Title, binding.ivAddQ2, binding.tvExpandPrevQ2, binding.tvExpandBackQ2, binding.tvExpandNextQ2, colorQ2);
            applyQuadrantColor(binding.tvQ3Title, binding.ivAddQ3, binding.tvExpandPrevQ3, binding.tvExpandBackQ3, binding.tvExpandNextQ3, colorQ3);
            applyQuadrantColor(binding.tvQ4Title, binding.ivAddQ4, binding.tvExpandPrevQ4, binding.tvExpandBackQ4, binding.tvExpandNextQ4, colorQ4);
        }
    }

    /**
     * title and count receive a text color and must not be null; the other three views are tinted
     * only if they are ImageViews, and anything else is left unchanged.
     */
    public static void applyQuadrantColor(TextView title, View titleIcon, View topIcon, TextView count, View countIcon, int color) {
        title.setTextColor(color);
        if (titleIcon instanceof ImageView) {
            ((ImageView) titleIcon).setColorFilter(color);
        }
        if (topIcon instanceof ImageView) {
            ((ImageView) topIcon).setColorFilter(color);
        }
        count.setTextColor(color);
        if (countIcon instanceof ImageView) {
            ((ImageView) countIcon).setColorFilter(color);
        }
    }

    // endregion

    // region ==================== 事件总线回调 ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabPlanRefreshEvent(TabPlanRefreshEvent event) {
        // The guard covers events that arrive while the fragment is not attached. The handler
        // stops the pull-to-refresh spinner and then rebuilds header, titles and lists in that
        // order.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        binding.layoutRefresh.setRefreshing(false);
        refreshHeaderVisibility();
        refreshQuadrantTitles();
        reloadPlans();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planFragRefreshEvent(PlanFragRefreshEvent eventG) {
        // Same steps as tabPlanRefreshEvent; pull-to-refresh posts both events, so each one leads
        // here to a reload.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        binding.layoutRefresh.setRefreshing(false);
        refreshHeaderVisibility();
        refreshQuadrantTitles();
        reloadPlans();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        // Same rebuild as the refresh handlers but without touching the spinner, since login does
        // not start one.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        refreshHeaderVisibility();
        refreshQuadrantTitles();
        reloadPlans();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(LogoutEvent event) {
        // On logout the lists are emptied directly instead of re-reading the database, and the
        // empty-state views are shown for all four quadrants.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        refreshHeaderVisibility();
        refreshQuadrantTitles();
        q1List.clear();
        q2List.clear();
        q3List.clear();
        q4List.clear();
        adapterQ1.notifyDataSetChanged();
        adapterQ2.notifyDataSetChanged();
        adapterQ3.notifyDataSetChanged();
        adapterQ4.notifyDataSetChanged();
        updateEmptyStates();
    }

    // endregion

    // region ==================== 跨页与展开逻辑 ====================

    public final void postRefreshEvents() {
        // The events are posted even when detached; only the widget refresh and the sync trigger
        // need a context and are skipped without one.
        EventBus.getDefault().post(new TabPlanRefreshEvent());
        EventBus.getDefault().post(new PlanFragRefreshEvent());
        EventBus.getDefault().post(new DrawerRefreshEvent());
        if (getContext() == null) {
            return;
        }
        WidgetHelper.notifyAllWidgets(getContext());
        PlanSyncUtil.triggerSync(getContext());
    }

    public final void expandQuadrant(int targetPriority) {
        // The transition must begin before expandedPriority and the layout change, because
        // beginDelayedTransition captures the current layout as the start state.
        animateLayoutChange();
        expandedPriority = targetPriority;
        applyExpandState();

        if (expandedPriority != null && binding != null) {
            View targetLayout = getQuadrantLayout(expandedPriority);
            if (targetLayout != null) {
                // The card then grows from 96% scale and 92% alpha to full size around its center
                // over 220 ms, on top of the bounds transition.
                targetLayout.setPivotX(targetLayout.getWidth() / 2f);
                targetLayout.setPivotY(targetLayout.getHeight() / 2f);
                targetLayout.setScaleX(0.96f);
                targetLayout.setScaleY(0.96f);
                targetLayout.setAlpha(0.92f);
                targetLayout.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(220)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .start();
            }
        }
    }

    public final void animateLayoutChange() {
        if (binding == null) return;
        // The transition is rooted at the refresh layout's first child, which holds the rows; if
        // that child is not a ViewGroup, the change simply happens without animation.
        if (!(binding.layoutRefresh.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup targetRoot = (ViewGroup) binding.layoutRefresh.getChildAt(0);
        TransitionSet t = new TransitionSet()
                .addTransition(new ChangeBounds())
                .addTransition(new Fade(Fade.IN))
                .addTransition(new Fade(Fade.OUT));
        t.setDuration(260);
        t.setInterpolator(new AccelerateDecelerateInterpolator());
        TransitionManager.beginDelayedTransition(targetRoot, t);
    }

    /**
     * Steps through QUADRANT_ORDER with wraparound. From priority 3 (index 0) with direction -1:
     * (0 - 1 + 4) % 4 = 3, giving priority 0; from priority 0 with +1: (3 + 1 + 4) % 4 = 0, giving
     * priority 3. Directions of -4 or more keep the index non-negative.
     */
    public final void moveExpandedQuadrant(int direction) {
        if (expandedPriority == null) return;

        int currentIndex = -1;
        for (int i = 0; i < QUADRANT_ORDER.length; i++) {
            if (QUADRANT_ORDER[i] == expandedPriority) {
                currentIndex = i;
                break;
            }
        }
        // A priority not found in QUADRANT_ORDER leaves the view unchanged.
        if (currentIndex < 0) return;

        int newIndex = (currentIndex + direction + QUADRANT_ORDER.length) % QUADRANT_ORDER.length;
        int newPriority = QUADRANT_ORDER[newIndex];

        expandQuadrant(newPriority);
    }

    /**
     * Tapping the quadrant that is already open collapses the view back to all four, with
     * animation; tapping any other one expands it, even while a different quadrant is open.
     */
    public final void toggleExpandedQuadrant(int targetPriority) {
        if (expandedPriority != null && expandedPriority.intValue() == targetPriority) {
            if (expandedPriority != null) {
                animateLayoutChange();
                expandedPriority = null;
                applyExpandState();
            }
            return;
        }
        expandQuadrant(targetPriority);
    }

    public final void applyExpandState() {
        if (binding == null) return;

        // Collapsing must restore the column layout params, because expanding overwrote the active
        // card's width, weight and margins; the cards are then split equally with a 6 dp gap
        // between the two in each row.
        if (expandedPriority == null) {
            binding.llQRowTop.setVisibility(View.VISIBLE);
            binding.llQRowBottom.setVisibility(View.VISIBLE);
            setTopMargin(binding.llQRowTop, 10);
            setTopMargin(binding.llQRowBottom, 12);
            binding.layoutQ1.setVisibility(View.VISIBLE);
            binding.layoutQ2.setVisibility(View.VISIBLE);
            binding.layoutQ3.setVisibility(View.VISIBLE);
            binding.layoutQ4.setVisibility(View.VISIBLE);
            setColumnMargins(binding.layoutQ1, 0, dpToPx(6));
            setColumnMargins(binding.layoutQ2, dpToPx(6), 0);
            setColumnMargins(binding.layoutQ3, 0, dpToPx(6));
            setColumnMargins(binding.layoutQ4, dpToPx(6), 0);
            updateNavigationButtons();
            resetListPadding();
            return;
        }

        // Q1 and Q2 (priorities 3 and 2) sit in the top row and Q3 and Q4 in the bottom one, so
        // only the row that holds the expanded card stays visible.
        boolean showTopRow = expandedPriority == 3 || expandedPriority == 2;
        binding.llQRowTop.setVisibility(showTopRow ? View.VISIBLE : View.GONE);
        binding.llQRowBottom.setVisibility(showTopRow ? View.GONE : View.VISIBLE);
        if (showTopRow) {
            setTopMargin(binding.llQRowTop, 10);
        } else {
            setTopMargin(binding.llQRowBottom, 12);
        }
        binding.layoutQ1.setVisibility(expandedPriority == 3 ? View.VISIBLE : View.GONE);
        binding.layoutQ2.setVisibility(expandedPriority == 2 ? View.VISIBLE : View.GONE);
        binding.layoutQ3.setVisibility(expandedPriority == 1 ? View.VISIBLE : View.GONE);
        binding.layoutQ4.setVisibility(expandedPriority == 0 ? View.VISIBLE : View.GONE);

        View activeView = getQuadrantLayout(expandedPriority);
        if (activeView != null && activeView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            // The active card fills its row, with weight 0 and no side margins, while the other
            // card in that row is hidden.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activeView.getLayoutParams();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.weight = 0;
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            activeView.setLayoutParams(lp);
        }

        updateNavigationButtons();
        resetListPadding();
    }

    public final void updateNavigationButtons() {
        // Every navigation bar is hidden first, so at most one is visible: the expanded
        // quadrant's. Priorities other than 3, 2 and 1 choose Q4, matching getListForPriority.
        binding.layoutExpandNavQ1.setVisibility(View.GONE);
        binding.layoutExpandNavQ2.setVisibility(View.GONE);
        binding.layoutExpandNavQ3.setVisibility(View.GONE);
        binding.layoutExpandNavQ4.setVisibility(View.GONE);

        if (expandedPriority == null) return;

        View activeNav = null;
        if (expandedPriority == 3) activeNav = binding.layoutExpandNavQ1;
        else if (expandedPriority == 2) activeNav = binding.layoutExpandNavQ2;
        else if (expandedPriority == 1) activeNav = binding.layoutExpandNavQ3;
        else activeNav = binding.layoutExpandNavQ4;

        if (activeNav != null) {
            activeNav.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the index of the first plan with isDone equal to 1, or list.size() if there is none;
     * an empty list gives 0. For example [not done, not done, done] gives 2.
     */
    public static int findFirstDoneIndex(ArrayList<Plan> list) {
        if (list.isEmpty()) return 0;
        for (int i = 0; i < list.size(); i++) {
            Plan plan = list.get(i);
            if (plan != null && plan.getIsDone() != null && plan.getIsDone() == 1) {
                return i;
            }
        }
        return list.size();
    }

    public final void resetListPadding() {
        // All lists are reset to zero bottom padding first, and then only the expanded list gets
        // 24 dp, so collapsing removes the extra space.
        setBottomPadding(binding.rvQ1, 0);
        setBottomPadding(binding.rvQ2, 0);
        setBottomPadding(binding.rvQ3, 0);
        setBottomPadding(binding.rvQ4, 0);

        if (expandedPriority == null) return;

        RecyclerView recyclerView = null;
        if (expandedPriority == 3) recyclerView = binding.rvQ1;
        else if (expandedPriority == 2) recyclerView = binding.rvQ2;
        else if (expandedPriority == 1) recyclerView = binding.rvQ3;
        else recyclerView = binding.rvQ4;
        int basePadding = dpToPx(24);

        setBottomPadding(recyclerView, basePadding);
    }

    /**
     * Does nothing when the padding is already the requested value, which avoids a needless
     * relayout. Clipping to padding is turned off on the first change and never turned back on, so
     * rows can scroll into the padded area.
     */
    public static void setBottomPadding(RecyclerView recyclerView, int bottomPadding) {
        if (recyclerView.getPaddingBottom() == bottomPadding) {
            return;
        }
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), bottomPadding);
        recyclerView.setClipToPadding(false);
    }

    /**
     * Width 0 with weight 1 splits the row equally between its two cards; left and right are in
     * pixels, so callers convert with dpToPx.
     */
    public static void setColumnMargins(FrameLayout root, int left, int right) {
        if (!(root.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) root.getLayoutParams();
        lp.width = 0;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.weight = 1f;
        lp.leftMargin = left;
        lp.rightMargin = right;
        root.setLayoutParams(lp);
    }

    /**
     * Unlike setColumnMargins, this takes dp and converts it here. Height 0 with weight 1 gives
     * both rows an equal share of the column.
     */
    public final void setTopMargin(LinearLayout row, int topDp) {
        if (!(row.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) row.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = 0;
        lp.weight = 1f;
        lp.topMargin = dpToPx(topDp);
        row.setLayoutParams(lp);
    }

    public final int dpToPx(int dp) {
        if (getResources() == null) {
            return dp;
        }
        // Rounds to the nearest pixel: at density 2.75, 6 dp gives 16.5 + 0.5 = 17 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    // endregion

    // region ==================== 优先级工具 ====================

    public final void assignPriority(ArrayList<Plan> plans, int priority) {
        for (int i = 0; i < plans.size(); i++) {
            Plan plan = plans.get(i);
            plan.setPriority(priority);
            plan.setSortInDate((i + 1) * 1000);
            plan.setNeedUpdate(1);
            saveOrMergePlan(plan);
        }
    }

    /**
     * Looks up the stored row by local ID first, then by server ID. If neither is found, target is
     * passed to updatePlan as is.
     */
    public final void saveOrMergePlan(Plan target) {
        Plan local = null;
        if (target.getLocalID() != null) {
            local = planDao.findPlanByLocalID(target.getLocalID());
        }
        if ((local == null) && target.getId() != null) {
            local = planDao.findPlanByPlanID(target.getId());
        }
        if (local == null) {
            planDao.updatePlan(target);
            return;
        }

        // Only priority, order, the update flag and the done fields are copied onto the stored
        // row, so its other stored fields stay as they are.
        local.setPriority(target.getPriority());
        local.setSortInDate(target.getSortInDate());
        local.setNeedUpdate(target.getNeedUpdate());
        local.setIsDone(target.getIsDone());
        local.setDoneDate(target.getDoneDate());
        local.setDoneTime(target.getDoneTime());
        planDao.updatePlan(local);

        // Copying the stored IDs back keeps the in-memory plan pointing at the row that was
        // written, so later lookups by either ID find it.
        target.setLocalID(local.getLocalID());
        target.setId(local.getId());
    }

    // endregion

    // region ==================== 可见性与适配器 ====================

    public final void updateEmptyStates() {
        // Driven by the final list sizes, so a quadrant with only done plans that are hidden still
        // shows its empty view.
        if (binding == null) return;
        binding.tvEmptyQ1.setVisibility(q1List.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvEmptyQ2.setVisibility(q2List.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvEmptyQ3.setVisibility(q3List.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvEmptyQ4.setVisibility(q4List.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Any priority other than 3, 2 or 1 returns q4List, the same folding reloadPlans applies to
     * invalid priorities.
     */
    public final ArrayList<Plan> getListForPriority(int priority) {
        if (priority == 3) {
            return q1List;
        }
        if (priority == 2) {
            return q2List;
        }
        if (priority == 1) {
            return q3List;
        }
        return q4List;
    }

    public final PostSecondReplyRvAdapter getAdapterForPriority(int priority) {
        if (priority == 3) {
            return adapterQ1;
        }
        if (priority == 2) {
            return adapterQ2;
        }
        if (priority == 1) {
            return adapterQ3;
        }
        return adapterQ4;
    }

    public final FrameLayout getQuadrantLayout(int priority) {
        if (priority == 3) {
            return binding.layoutQ1;
        }
        if (priority == 2) {
            return binding.layoutQ2;
        }
        if (priority == 1) {
            return binding.layoutQ3;
        }
        return binding.layoutQ4;
    }

    public final PostSecondReplyRvAdapter createAdapter(ArrayList<Plan> groupList, int targetPriority) {
        // The handler receives the quadrant's priority, the constant 3 and this fragment.
        return new PostSecondReplyRvAdapter(getContext(), groupList, new CompositeHandler(targetPriority, 3, this));
    }

    /**
     * The first item matching any test wins: the same object, then minValue equal to the item's
     * local ID, then maxValue equal to its server ID. Returns -1 when nothing matches.
     */
    public static int findPlanIndex(ArrayList<Plan> list, PlanState target) {
        for (int i = 0; i < list.size(); i++) {
            Plan item = list.get(i);
            if (item == target.plan) {
                return i;
            }
            if (target.minValue != null && item.getLocalID() != null && target.minValue.equals(item.getLocalID())) {
                return i;
            }
            if (target.maxValue != null && item.getId() != null && target.maxValue.equals(item.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Null checks let this run before onCreateView has created the adapters.
     */
    public final void releaseAdapters() {
        if (adapterQ1 != null) {
            adapterQ1.clearSelection();
        }
        if (adapterQ2 != null) {
            adapterQ2.clearSelection();
        }
        if (adapterQ3 != null) {
            adapterQ3.clearSelection();
        }
        if (adapterQ4 != null) {
            adapterQ4.clearSelection();
        }
    }

    /**
     * Returns the adapter position of the first laid-out child whose vertical midpoint lies below
     * y, with y in the list's own coordinates. With two 100 px rows at 0 and 100, y = 130 skips
     * the first (midpoint 50) and returns the second (midpoint 150). Below every child it returns
     * the item count, and an empty adapter gives 0.
     */
    public static int findPositionAtY(RecyclerView recyclerContainer, float y) {
        int childCount = recyclerContainer.getAdapter() == null ? 0 : recyclerContainer.getAdapter().getItemCount();
        if (childCount <= 0) {
            return 0;
        }

        for (int i = 0; i < recyclerContainer.getChildCount(); i++) {
            View child = recyclerContainer.getChildAt(i);
            int position = recyclerContainer.getChildAdapterPosition(child);
            // Children with no adapter position are skipped, so they never become a drop position.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            float top = child.getY();
            float middle = top + (child.getHeight() / 2f);
            if (y < middle) {
                return position;
            }
        }
        return childCount;
    }

    // endregion

    public final void showAddPlanSheet(int targetPriority) {
        // Without a login, only the quick login dialog is shown, and only while an activity is
        // available.
        if (!StudyRoomHelper.isLogin()) {
            if (getActivity() != null) {
                new LoginQuickDialog(getActivity()).show();
            }
            return;
        }
        PlanCollection singleGroup = null;
        // The dialog is tied to a collection only when the header is shown and the selected group
        // is a custom one that exists; built-in groups pass null.
        if (StudyRoomHelper.getBoolean("PLAN_PRIORITY_SHOW_HEADER", false)
                && !isBuiltInGroup(selectedGroup)
                && getContext() != null) {
            singleGroup = AppDatabase.getInstance(getContext())
                    .planCollectionDao().findByCollectionName(selectedGroup);
        }
        PlanAddDialog dialog = new PlanAddDialog(
                getActivity(), R.style.AppBottomSheetDialogTheme,
                CommonUtils.getCurrentDate(), singleGroup);
        // The priority is set on the dialog's plan before it is shown; its priority view is
        // refreshed only when the dialog's binding already exists.
        dialog.plan.setPriority(targetPriority);
        if (dialog.binding != null) {
            dialog.updatePriorityView();
        }
        dialog.show();
    }

}
