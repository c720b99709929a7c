/*
 * Lets the user select several plans and group, move or delete them together. onCreate builds a
 * row of filter tabs: all, today, inbox, then each named collection. It selects the first tab, and
 * every tab gets a PlanBatchClickListener that holds its index. selectFilter restyles the tabs and
 * calls refreshPlanList, which loads undone plans and the done list from PlanDaoHelper and filters
 * them by currentFilter. It then groups them under header items and rewrites the adapter's items,
 * clearing its selection. The action buttons read the selection through getSelectedPlans;
 * confirmLargeOperation asks again above ten plans, and finishBatchOperation broadcasts refresh
 * events, syncs and reloads after a change.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SharedViewHolder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.TargetClickListener;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.ActionClickListener;
import com.zz.studyroom.adapter.PlanTaskAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanCollectionDao;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.db.PlanDaoHelper;
import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.PlanFragRefreshEvent;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.widget.PlanIntSortKey;
import app.widget.PlanSortMapper;
import app.widget.WidgetHelper;

import app.core.AppCore;
import app.wrapper.MultiplexAdapter;
import app.handlers.ObjectPair;
import app.handlers.PlanBatchClickListener;
import app.handlers.PlanCollectionRef;
import app.ui.MultiActionDialog;
import app.ui.SelectListDialog;
import androidx.core.content.ContextCompat;

import views.ViewFinder;
import org.greenrobot.eventbus.EventBus;
import layouts.LayoutUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 待办批量编辑页面
 * 支持批量分组、批量移动、批量删除
 */
public class PlanBatchEditAct extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned only after every required view in onCreate has been found.
     */
    public SharedViewHolder binding;
    /**
     * refreshPlanList edits this adapter's items, selectedKeys and expandedGroups in place rather
     * than replacing them.
     */
    public PlanTaskAdapter adapter;
    public PlanDao planDao;
    public PlanCollectionDao planCollectionDao;

    /**
     * 当前筛选的Collection，null表示无筛选
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Set by selectFilter to an entry of filterList; refreshPlanList treats null the same as type
     * 0 and shows everything.
     */
    public PlanCollectionRef currentFilter;

    /**
     * 筛选标签列表
     */
    public final ArrayList<PlanCollectionRef> filterList = new ArrayList<>();

    /**
     * Each required view is looked up in turn, and id always holds the last ID tried. When a
     * lookup returns null the code falls through to the end and the exception names that view; for
     * example, a layout without tv_empty ends with id == R.id.tv_empty.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.act_plan_batch_edit, null, false);
        int id = R.id.action_delete;
        LinearLayout actionDelete = (LinearLayout) ViewFinder.findView(id, view);
        if (actionDelete != null) {
            id = R.id.action_group;
            LinearLayout actionGroup = (LinearLayout) ViewFinder.findView(id, view);
            if (actionGroup != null) {
                id = R.id.action_move;
                LinearLayout actionMove = (LinearLayout) ViewFinder.findView(id, view);
                if (actionMove != null) {
                    id = R.id.layout_filter_container;
                    LinearLayout filterContainer = (LinearLayout) ViewFinder.findView(id, view);
                    if (filterContainer != null) {
                        id = R.id.layout_top;
                        View topView = ViewFinder.findView(id, view);
                        if (topView != null) {
                            // The top view is checked and bound here but not passed into the
                            // holder.
                            LayoutUtils.bind(topView);
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(id, view);
                            if (recyclerView != null) {
                                id = R.id.tv_empty;
                                TextView tvEmpty = (TextView) ViewFinder.findView(id, view);
                                if (tvEmpty != null) {
                                    id = R.id.tv_selected_count;
                                    TextView tvSelectedCount = (TextView) ViewFinder.findView(id, view);
                                    if (tvSelectedCount != null) {
                                        binding = new SharedViewHolder((FrameLayout) view, actionDelete, actionGroup, actionMove,
                                                filterContainer, recyclerView, tvEmpty, tvSelectedCount);
                                        setContentView((FrameLayout) view);

                                        initTitleBar("批量编辑");
                                        planDao = AppDatabase.getInstance(this).planDao();
                                        planCollectionDao = AppDatabase.getInstance(this).planCollectionDao();

                                        // 初始化适配器
                                        adapter = new PlanTaskAdapter(this, new MultiplexAdapter(7, this));
                                        ((RecyclerView) binding.f).setLayoutManager(new LinearLayoutManager(this));
                                        ((RecyclerView) binding.f).setAdapter(adapter);

                                        // 设置按钮监听
                                        ((LinearLayout) binding.b).setOnClickListener(this);
                                        ((LinearLayout) binding.d).setOnClickListener(this);
                                        ((LinearLayout) binding.a).setOnClickListener(this);

                                        // 初始化筛选标签：全部、今天、待办箱及各清单分组
                                        filterList.clear();

                                        // 添加"全部"
                                        filterList.add(new PlanCollectionRef(0, "全部", null));

                                        // 添加"今天"
                                        filterList.add(new PlanCollectionRef(1, "今天", null));

                                        // 添加待办箱
                                        filterList.add(new PlanCollectionRef(2, "待办箱", null));

                                        // 添加所有Collection
                                        ArrayList<PlanCollection> collections = PlanDaoHelper.getCollectionList(this);
                                        // Tabs follow the order given by PlanIntSortKey(1), not
                                        // the order the collections were loaded in.
                                        Collections.sort(collections, Comparator.comparingInt(new PlanIntSortKey(1)));
                                        for (PlanCollection col : collections) {
                                            // 跳过名称为空的Collection
                                            if (StudyRoomHelper.isNullOrBlank(col.getCollectionName())) {
                                                // Collections with blank names get no tab, so they
                                                // can never be chosen as a type 3 filter.
                                                continue;
                                            }
                                            // Type 3 entries carry the PlanCollection itself;
                                            // refreshPlanList matches plans on its ID.
                                            filterList.add(new PlanCollectionRef(3, col.getCollectionName(), col));
                                        }

                                        // 加载筛选标签 UI
                                        ((LinearLayout) binding.e).removeAllViews();
                                        ((LinearLayout) binding.e).setBackgroundResource(
                                                StudyRoomHelper.isSystemDarkMode(this)
                                                        ? R.drawable.shape_conner_top_for_collection_night
                                                        : R.drawable.shape_conner_top_for_collection);
                                        // The container is cleared just above and tabs are added
                                        // in filterList order, so child i always belongs to entry
                                        // i; selectFilter relies on this when it styles by index.
                                        for (int i = 0; i < filterList.size(); i++) {
                                            PlanCollectionRef ref = filterList.get(i);
                                            TextView tv = (TextView) LayoutInflater.from(this).inflate(
                                                    R.layout.view_collection_for_tab_plan_frag,
                                                    (LinearLayout) binding.e, false);
                                            tv.setText(ref.label);
                                            final int index = i;
                                            tv.setOnClickListener(new PlanBatchClickListener(this, index));
                                            ((LinearLayout) binding.e).addView(tv);
                                        }

                                        // 初始化选中第一个（全部）
                                        selectFilter(0);
                                        // Returning here skips the exception below, which is
                                        // reached only when a lookup failed.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // 布局中缺少必需的控件
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 选中筛选标签（供监听器调用）
     */
    public final void selectFilter(int index) {
        // Out-of-range indexes are ignored, leaving currentFilter, the tab styles and the list
        // unchanged.
        if (index < 0 || index >= filterList.size()) return;

        currentFilter = filterList.get(index);
        // 设置选中样式
        for (int i = 0; i < ((LinearLayout) binding.e).getChildCount(); i++) {
            // The cast holds because onCreate puts only TextViews into this container.
            TextView tv = (TextView) ((LinearLayout) binding.e).getChildAt(i);
            boolean selected = (i == index);
            // A resource ID of 0 clears the background of unselected tabs.
            tv.setBackgroundResource(selected ? R.drawable.shape_conner_top_for_collection_select : 0);
            tv.setTextColor(ContextCompat.getColor(this,
                    selected ? R.color.plan_top_collection_text_selected : R.color.plan_top_collection_text_normal));
        }

        // Every filter change reloads from the database, and so also drops the current selection.
        refreshPlanList();
    }

    /**
     * 刷新待办列表
     */
    public final void refreshPlanList() {
        // 获取所有未完成的待办
        ArrayList<Plan> allUndonePlans = PlanDaoHelper.getAllUnDoneList(this);
        // 获取已完成的待办（最多10条）
        ArrayList<Plan> doneList = PlanDaoHelper.getTop10IsDoneList(this);

        // 根据筛选条件过滤
        ArrayList<Plan> unDoneList = new ArrayList<>();
        ArrayList<Plan> filteredDoneList = new ArrayList<>();
        // Each branch applies the same rule to both lists, so the done group always matches the
        // active filter; an unknown type leaves both lists empty.
        if (currentFilter == null || currentFilter.type == 0) {
            // 全部
            unDoneList.addAll(allUndonePlans);
            filteredDoneList.addAll(doneList);
        } else if (currentFilter.type == 1) {
            // 今天
            addTodayPlans(allUndonePlans, unDoneList);
            addTodayPlans(doneList, filteredDoneList);
        } else if (currentFilter.type == 2) {
            // 待办箱
            for (Plan p : allUndonePlans) {
                // The inbox means plans with no collection ID at all.
                if (p.getCollectionID() == null) {
                    unDoneList.add(p);
                }
            }
            for (Plan p : doneList) {
                if (p.getCollectionID() == null) {
                    filteredDoneList.add(p);
                }
            }
        } else if (currentFilter.type == 3) {
            // 指定清单
            addPlansOfCollection(allUndonePlans, unDoneList, currentFilter.collection);
            // If the entry has no collection, or its collection has no ID, addPlansOfCollection
            // adds nothing and only the empty done group remains.
            addPlansOfCollection(doneList, filteredDoneList, currentFilter.collection);
        }

        // 按 CollectionID 分组
        ArrayList<Plan> noCollectionPlans = new ArrayList<>();
        // Maps a collection ID to that collection's undone plans; done plans are not split and
        // stay in one group.
        HashMap collectionPlansMap = new HashMap<>();
        for (Plan p : unDoneList) {
            if (p.getCollectionID() == null) {
                noCollectionPlans.add(p);
            } else {
                ((ArrayList) collectionPlansMap.computeIfAbsent(p.getCollectionID(), new PlanSortMapper(1))).add(p);
            }
        }

        // 构建显示列表
        ArrayList<PlanItem> showList = new ArrayList<>();

        // 添加无分组的待办（待办箱）
        Comparator<Plan> planComp = Comparator.comparingInt(new PlanIntSortKey(2));
        // The inbox group comes first and is added only when it has plans.
        Collections.sort(noCollectionPlans, planComp);
        addPlanGroup(showList, "待办箱", noCollectionPlans, false);

        // 添加有分组的待办（按 Collection 顺序）
        List<PlanCollection> allCollections = planCollectionDao.findNoDeletedNoClosed();
        Collections.sort(allCollections, Comparator.comparingInt(new PlanIntSortKey(3)));
        for (PlanCollection col : allCollections) {
            // Groups follow the sorted result of findNoDeletedNoClosed. A collection without an ID
            // or with a blank name adds no group, and neither does a plan's collection ID that is
            // missing from that result, so such plans are not shown.
            if (col.getId() != null && !StudyRoomHelper.isNullOrBlank(col.getCollectionName())) {
                ArrayList<Plan> plans = (ArrayList<Plan>) collectionPlansMap.get(col.getId());
                // Collections with no matching undone plans get no header.
                if (!StudyRoomHelper.isEmptyList(plans)) {
                    Collections.sort(plans, planComp);
                    addPlanGroup(showList, col.getCollectionName(), plans, false);
                }
            }
        }

        // 添加已完成的待办
        addPlanGroup(showList, "已完成", filteredDoneList, true);

        // 更新适配器：替换数据、清空选中、记录展开的分组
        ArrayList dataList = adapter.items;
        dataList.clear();
        dataList.addAll(showList);
        ((HashSet) adapter.selectedKeys).clear();
        HashSet expandedGroups = (HashSet) adapter.expandedGroups;
        // Expanded state is rebuilt only from headers whose isExpanding() is true; names from the
        // previous list are not kept.
        expandedGroups.clear();
        for (PlanItem item : (ArrayList<PlanItem>) dataList) {
            if (item.isGroup() && item.isExpanding()) {
                expandedGroups.add(item.getGroupName());
            }
        }
        // Runs after the items and sets are updated, so the visible rows and the selection title
        // reflect the new data.
        adapter.refreshVisibleItems();
        // Next, the empty hint shows when showList has at most one row. The done header is always
        // present, so one row means no plans; for example, one inbox plan alone gives three rows:
        // inbox header, plan and done header.
        adapter.updateSelectionTitle();

        // 显示空视图提示
        ((TextView) binding.c).setVisibility(showList.size() <= 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取属于今天的待办
     */
    public static void addTodayPlans(ArrayList<Plan> srcPlans, ArrayList<Plan> targetList) {
        // A plan counts as today only when its start date is non-blank and
        // CommonUtils.getDayOffset returns 0; plans without a start date are never included.
        for (Plan p : srcPlans) {
            if (StudyRoomHelper.isNonBlankString(p.getStartDate())) {
                int index = CommonUtils.getDayOffset(p.getStartDate());
                if (index == 0) {
                    targetList.add(p);
                }
            }
        }
    }

    /**
     * 获取指定 Collection 的待办
     */
    public static void addPlansOfCollection(ArrayList<Plan> srcPlans, ArrayList<Plan> targetList, PlanCollection currentCollection) {
        // Adds nothing when there is no collection or ID. Matching calls equals on the
        // collection's ID, so plans with a null collection ID never match.
        if (currentCollection == null || currentCollection.getId() == null) return;
        for (Plan p : srcPlans) {
            if (currentCollection.getId().equals(p.getCollectionID())) {
                targetList.add(p);
            }
        }
    }

    /**
     * Adds a header item with a null plan, then one item per plan, all tagged with planListName.
     * With emptyGroup false, a list that isEmptyList reports empty adds nothing; with true, the
     * header is added even for an empty list.
     */
    public static void addPlanGroup(ArrayList<PlanItem> showList, String planListName, ArrayList<Plan> plans, boolean emptyGroup) {
        if (!emptyGroup && StudyRoomHelper.isEmptyList(plans)) {
            return;
        }
        showList.add(new PlanItem(null, planListName));
        for (int i = 0; i < plans.size(); i++) {
            showList.add(new PlanItem(plans.get(i), planListName));
        }
    }

    /**
     * 获取选中的计划列表
     */
    public final ArrayList<Plan> getSelectedPlans() {
        // Walks the adapter's items in display order, so the result follows the shown list.
        // Headers are skipped, and plans are matched through PlanTaskAdapter.planKey.
        ArrayList<Plan> result = new ArrayList<>();
        for (PlanItem item : (ArrayList<PlanItem>) adapter.items) {
            if (!item.isGroup()
                    && ((HashSet) adapter.selectedKeys).contains(PlanTaskAdapter.planKey(item.getPlan()))) {
                result.add(item.getPlan());
            }
        }
        // Every refusal shows a toast and returns null, so callers must check for null.
        if (result.isEmpty()) {
            StudyRoomHelper.showShortToast(this, "至少先选中1项");
            return null;
        }

        // 验证是否是当前用户的
        if (!StudyRoomHelper.isUserLoggedIn()) {
            StudyRoomHelper.showShortToast(this, "请先登录");
            return null;
        }
        String userId = StudyRoomHelper.getUserId();
        // All or nothing: one plan whose user ID differs from the logged-in user's, or a null user
        // ID, rejects the whole selection.
        for (Plan p : result) {
            if (userId != null && userId.equals(p.getUserID())) {
                continue;
            }
            StudyRoomHelper.showShortToast(this, "未登录或账号不符");
            return null;
        }
        return result;
    }

    /**
     * 操作超过10项需二次确认
     */
    public final void confirmLargeOperation(ArrayList<Plan> items, String actionName, Runnable action) {
        // Up to ten plans run the action at once. For example, 11 plans show a dialog reading
        // "本次将操作11项…" with the button "确认" plus actionName, and the action is handed to the
        // dialog's listener instead of being run here.
        if (items.size() <= 10) {
            action.run();
            return;
        }
        StudyRoomHelper.showConfirmDialog(this, null, new TargetClickListener(6, action),
                "修改超过10个，需二次确认",
                "本次将操作" + items.size() + "项，改动数目较多，请再次确认是否" + actionName + "。",
                "确认".concat(actionName));
    }

    /**
     * 完成批量操作：发送刷新事件、刷新列表并提示
     */
    public final void finishBatchOperation(String tips) {
        // Three refresh events go out and sync is triggered before the reload. refreshPlanList
        // then rebuilds this list and clears the selection, and the toast comes last.
        EventBus.getDefault()
                .post(new TabPlanRefreshEvent());
        EventBus.getDefault()
                .post(new PlanFragRefreshEvent());
        EventBus.getDefault()
                .post(new DrawerRefreshEvent());
        PlanSyncUtil.triggerSync(getApplicationContext());
        WidgetHelper.notifyAllWidgets(this);
        refreshPlanList();
        StudyRoomHelper.showShortToast(this, tips);
    }

    @Override
    public void onClick(View v) {
        // Each action first calls getSelectedPlans, which has already shown a toast whenever it
        // returns null.
        if (v.getId() == R.id.action_group) {
            // 批量分组
            ArrayList<Plan> selectedPlans = getSelectedPlans();
            if (selectedPlans == null) return;
            SelectListDialog dialog = new SelectListDialog(this, new AppCore(this, selectedPlans, false));
            dialog.show();
        } else if (v.getId() == R.id.action_move) {
            // 批量移动
            ArrayList<Plan> selectedPlans = getSelectedPlans();
            if (selectedPlans == null) return;
            // The dialog receives the selection size as well as the plans themselves.
            MultiActionDialog dialog = new MultiActionDialog(this, selectedPlans.size(), new ObjectPair(this, selectedPlans));
            dialog.show();
        } else if (v.getId() == R.id.action_delete) {
            // 批量删除
            ArrayList<Plan> selectedPlans = getSelectedPlans();
            if (selectedPlans == null) return;
            StringBuilder titles = new StringBuilder();
            // Builds the message as a numbered list; for example, the titles "背单词" and a blank one
            // give "1. 背单词\n2. 无标题", with no newline after the last entry.
            for (int i = 0; i < selectedPlans.size(); i++) {
                Plan p = selectedPlans.get(i);
                titles.append(i + 1).append(". ");
                titles.append(StudyRoomHelper.isNonBlankString(p.getTitle()) ? p.getTitle() : "无标题");
                if (i < selectedPlans.size() - 1) {
                    titles.append('\n');
                }
            }
            // Deletion goes straight to this confirm dialog rather than through
            // confirmLargeOperation, so the dialog appears for any count.
            StudyRoomHelper.showConfirmDialog(this, null,
                    new ActionClickListener(this, selectedPlans, 7),
                    "删除已选中的" + selectedPlans.size() + "项？",
                    titles.toString(), "删除");
        }
    }
}
