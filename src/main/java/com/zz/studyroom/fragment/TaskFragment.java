/*
 * Builds the task tab: it checks the layout's required views, shows the tasks in a list or
 * two-column grid, and filters them by group or by task type. Both adapters share one taskList,
 * and the RecyclerView gets whichever adapter matches isGridLayout. Group tabs come from the open,
 * undeleted groups plus a trailing "未分组" tab, and their child index matches taskGroups. The chosen
 * type, group index, layout mode and tip flags are kept in settings and restored on each
 * onCreateView. EventBus events reload tasks, rebuild tabs, schedule sync and a delayed refresh,
 * and notify widgets. Every other method uses binding and the DAOs, so onCreateView must run
 * first.
 */
package com.zz.studyroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.DispatchRunnable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.base.BaseFragment;
import app.calendar.ItemClickListener;
import tencent.open.TencentEntry;
import com.umeng.analytics.MobclickAgent;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.RoomSearchActivity;
import com.zz.studyroom.activity.TaskCreateAct;
import com.zz.studyroom.adapter.TaskAdapter;
import com.zz.studyroom.adapter.TaskSquareAdapter;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.db.TaskGroupDao;
import com.zz.studyroom.db.TaskRecordDao;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.zz.studyroom.dialog.TaskMoreTypeDialog;
import com.fenvevex.event.AbstractEvent;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.TabPlanTopColRefreshEvent;
import com.fenvevex.event.TaskGroupUpdateEvent;
import com.fenvevex.event.TaskLayoutSwitchEvent;
import com.fenvevex.event.TaskNetGetAllEvent;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.TaskTypeSelectEvent;
import com.fenvevex.event.TaskUpdateEvent;
import com.fenvevex.event.UpdateTaskRecordEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TaskSyncUtil;
import app.viewbinding.RepeatDialogBinding;
import app.dispatch.DispatchHolder;
import app.time.DateFormatter;
import views.ViewFinder;
import app.widget.WidgetHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import touch.DragSwipeCallback;
import touch.OnItemMoveListener;

/**
 * Acts as the click listener for the add button, the tip close buttons and the type tabs, and as
 * the move listener that the drag callback reports to.
 */
public class TaskFragment extends BaseFragment implements View.OnClickListener, OnItemMoveListener {

    public TaskAdapter listAdapter;
    public TaskSquareAdapter gridAdapter;
    /**
     * Holds whichever of listAdapter or gridAdapter is set on rv_main. updateLayoutManager keeps
     * it in step with isGridLayout.
     */
    public RecyclerView.Adapter currentAdapter;
    public boolean isGridLayout;
    /**
     * This one list object is given to both adapters, so a change to it shows in whichever adapter
     * is active after a notify.
     */
    public ArrayList taskList = new ArrayList(); // 任务列表

    public TaskGroupDao taskGroupDao;
    /**
     * Replaced on each refreshGroupTabs. Index i here matches group tab child i, and the ungrouped
     * tab sits at index taskGroups.size().
     */
    public ArrayList taskGroups = new ArrayList(); // 任务组列表
    /**
     * onClick passes this group to the create screen only while currentType is the group type.
     * When it is null, no bundle is sent.
     */
    public TaskGroup selectedGroup;

    public TaskDao taskDao;
    public TaskRecordDao taskRecordDao;
    public LockRecordDao lockRecordDao;

    /**
     * Assigned only after every required view is found. Methods that dereference it assume
     * onCreateView has already returned normally.
     */
    public RepeatDialogBinding binding;

    /**
     * Filter key. "TYPE_SELECTED_GROUP" means a group tab drives the list. Other values come from
     * the three type tabs or from TaskTypeSelectEvent, and each change is saved under
     * TASK_FRAG_CURRENT_TYPE.
     */
    public String currentType = "TYPE_SELECTED_GROUP";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached. The root is later cast to FrameLayout for the
        // binding and the return value.
        View inflate = getLayoutInflater().inflate(R.layout.frag_task, null, false);
        // 绑定视图，缺少必需视图时抛出异常
        int id;
        // Each lookup stores its id before the null check, so a break leaves id naming the first
        // missing view for the exception below. For example, if rv_main is absent, id is
        // R.id.rv_main when the block exits.
        missingId:
        {
            id = R.id.fl_add;
            FrameLayout flAdd = (FrameLayout) ViewFinder.findChildViewById(id, inflate);
            if (flAdd == null) {
                break missingId;
            }
            id = R.id.hs_type;
            // hs_type, layout_collection_select, tv_group_template and tv_group_un_cataloged are
            // only checked for presence and are not passed into the binding.
            if ((HorizontalScrollView) ViewFinder.findChildViewById(id, inflate) == null) {
                break missingId;
            }
            id = R.id.iv_close_add_tips;
            ImageView ivCloseAddTips = (ImageView) ViewFinder.findChildViewById(id, inflate);
            if (ivCloseAddTips == null) {
                break missingId;
            }
            id = R.id.iv_close_tips;
            ImageView ivCloseTips = (ImageView) ViewFinder.findChildViewById(id, inflate);
            if (ivCloseTips == null) {
                break missingId;
            }
            id = R.id.layout_collection_select;
            if ((HorizontalScrollView) ViewFinder.findChildViewById(id, inflate) == null) {
                break missingId;
            }
            id = R.id.layout_refresh;
            SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(id, inflate);
            if (layoutRefresh == null) {
                break missingId;
            }
            id = R.id.layout_tips;
            LinearLayout layoutTips = (LinearLayout) ViewFinder.findChildViewById(id, inflate);
            if (layoutTips == null) {
                break missingId;
            }
            id = R.id.ll_add_tips;
            LinearLayout llAddTips = (LinearLayout) ViewFinder.findChildViewById(id, inflate);
            if (llAddTips == null) {
                break missingId;
            }
            id = R.id.ll_group_container;
            LinearLayout llGroupContainer = (LinearLayout) ViewFinder.findChildViewById(id, inflate);
            if (llGroupContainer == null) {
                break missingId;
            }
            id = R.id.ll_type;
            LinearLayout llType = (LinearLayout) ViewFinder.findChildViewById(id, inflate);
            if (llType == null) {
                break missingId;
            }
            id = R.id.rv_main;
            RecyclerView rvMain = (RecyclerView) ViewFinder.findChildViewById(id, inflate);
            if (rvMain == null) {
                break missingId;
            }
            id = R.id.tv_group_template;
            if ((TextView) ViewFinder.findChildViewById(id, inflate) == null) {
                break missingId;
            }
            id = R.id.tv_group_un_cataloged;
            if ((TextView) ViewFinder.findChildViewById(id, inflate) == null) {
                break missingId;
            }
            id = R.id.tv_type_due_date;
            TextView tvTypeDueDate = (TextView) ViewFinder.findChildViewById(id, inflate);
            if (tvTypeDueDate == null) {
                break missingId;
            }
            id = R.id.tv_type_lock;
            TextView tvTypeLock = (TextView) ViewFinder.findChildViewById(id, inflate);
            if (tvTypeLock == null) {
                break missingId;
            }
            id = R.id.tv_type_more;
            TextView tvTypeMore = (TextView) ViewFinder.findChildViewById(id, inflate);
            if (tvTypeMore == null) {
                break missingId;
            }
            id = R.id.tv_type_num;
            TextView tvTypeNum = (TextView) ViewFinder.findChildViewById(id, inflate);
            if (tvTypeNum == null) {
                break missingId;
            }
            binding = new RepeatDialogBinding((FrameLayout) inflate, flAdd, ivCloseAddTips, ivCloseTips,
                    layoutRefresh, layoutTips, llAddTips, llGroupContainer, llType, rvMain,
                    tvTypeDueDate, tvTypeLock, tvTypeMore, tvTypeNum);
            // onCreateView can run again on the same instance when its view is recreated, while
            // the registration from onDestroy's pairing still stands. EventBus throws when an
            // already registered subscriber registers again.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // The DAOs are fetched before refreshGroupTabs and getOverdueTasks run below, because
            // both query them directly on this thread.
            taskDao = AppDatabase.getInstance(getContext()).taskDao();
            taskGroupDao = AppDatabase.getInstance(getContext()).taskGroupDao();
            taskRecordDao = AppDatabase.getInstance(getContext()).taskRecordDao();
            lockRecordDao = AppDatabase.getInstance(getContext()).lockRecordDao();

            CommonUtils.initRefreshLayout((SwipeRefreshLayout) binding.layoutRefresh);
            // 设置下拉刷新
            ((SwipeRefreshLayout) binding.layoutRefresh).setOnRefreshListener(new DispatchHolder(22, this));

            // Both adapters receive taskList, so switching layout needs no copying of data.
            listAdapter = new TaskAdapter(getActivity(), taskList);
            FragmentActivity activity = getActivity();
            TaskSquareAdapter squareAdapter = new TaskSquareAdapter();
            squareAdapter.activity = activity;
            squareAdapter.tasks = taskList;
            // The grid adapter is configured through its fields rather than a constructor. It
            // takes its DAOs from the activity's context.
            squareAdapter.lockRecordDao = AppDatabase.getInstance(activity).lockRecordDao();
            squareAdapter.taskRecordDao = AppDatabase.getInstance(activity).taskRecordDao();
            squareAdapter.handler = new Handler();
            gridAdapter = squareAdapter;
            // The saved layout mode defaults to the list. updateLayoutManager must run before the
            // touch helper and tabs, since it installs the adapter on rv_main.
            isGridLayout = StudyRoomHelper.getBooleanSetting("TASK_FRAG_IS_GRID_LAYOUT", false);
            updateLayoutManager();

            // The callback is given this fragment as its OnItemMoveListener, so drags arrive at
            // onItemMoved and are forwarded to the active adapter.
            DragSwipeCallback dragCallback = new DragSwipeCallback(this);
            dragCallback.dragEndListener = new TencentEntry(22, this);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
            itemTouchHelper.attachToRecyclerView((RecyclerView) binding.rvMain);

            ((RecyclerView) binding.rvMain).addOnItemTouchListener(new RecyclerItemTouchListener((RecyclerView) binding.rvMain, itemTouchHelper, 1));

            ((FrameLayout) binding.flAdd).setOnClickListener(this);

            // All three fixed type tabs route to onClick. The "more" tab opens a dialog instead of
            // setting a type directly.
            binding.tvTypeNum.setOnClickListener(this);
            binding.tvTypeLock.setOnClickListener(this);
            binding.tvTypeDueDate.setOnClickListener(this);
            binding.tvTypeMore.setOnClickListener(this);

            // The order matters. Tabs must exist before selectCurrentGroup clicks one by index,
            // and currentType is read from settings in between so the selection sees the saved
            // value.
            refreshGroupTabs();

            // 设置 type tab 选中
            currentType = StudyRoomHelper.getStringSetting("TASK_FRAG_CURRENT_TYPE", "TYPE_SELECTED_GROUP");

            // 设置分组 tab 选中
            selectCurrentGroup();
            // 加载任务列表
            reloadTasks();
            // Schedules a background sync and then posts the debounced delayed refresh.
            refreshAppCache();
            scheduleRefresh();

            // 小贴士
            if (StudyRoomHelper.getBooleanSetting("HAS_SHOW_TASK_FRAG_TIPS", false)) {
                ((LinearLayout) binding.layoutTips).setVisibility(View.GONE);
            } else {
                ((LinearLayout) binding.layoutTips).setVisibility(View.VISIBLE);
            }
            ((ImageView) binding.ivCloseTips).setOnClickListener(this);

            // 添加 小贴士
            if (StudyRoomHelper.getBooleanSetting("HAS_SHOW_TASK_FRAG_ADD_TIPS", false)) {
                ((LinearLayout) binding.llAddTips).setVisibility(View.GONE);
            } else {
                ((LinearLayout) binding.llAddTips).setVisibility(View.VISIBLE);
            }
            ((ImageView) binding.ivCloseAddTips).setOnClickListener(this);

            // The overdue count is computed once, when the view is created. For example, three
            // overdue tasks give "超时 3", and zero gives plain "超时".
            ArrayList overdueTasks = getOverdueTasks();
            if (overdueTasks.size() > 0) {
                binding.tvTypeDueDate.setText("超时 " + overdueTasks.size());
            } else {
                binding.tvTypeDueDate.setText("超时");
            }

            // Normal exit. Reaching the throw below requires a break out of the labeled block.
            return (FrameLayout) binding.rootView;
        }
        // getResourceName turns the stored id into Android's "package:type/entry" form, so the
        // message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * 配置布局管理器
     */
    public final void updateLayoutManager() {
        // Grid mode adds 6dp of side padding and uses two columns. Both branches keep the existing
        // bottom padding.
        if (isGridLayout) {
            int p = CommonUtils.dp2px(6, getActivity());
            ((RecyclerView) binding.rvMain).setPadding(p, 0, p, ((RecyclerView) binding.rvMain).getPaddingBottom());
            ((RecyclerView) binding.rvMain).setLayoutManager(new GridLayoutManager(getActivity(), 2));
            // Switching layout also swaps the adapter, so currentAdapter and the layout manager
            // always change together.
            currentAdapter = gridAdapter;
        } else {
            ((RecyclerView) binding.rvMain).setPadding(0, 0, 0, ((RecyclerView) binding.rvMain).getPaddingBottom());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            ((RecyclerView) binding.rvMain).setLayoutManager(layoutManager);
            currentAdapter = listAdapter;
        }
        ((RecyclerView) binding.rvMain).setAdapter(currentAdapter);
    }

    /**
     * 刷新组 tab
     */
    public final void refreshGroupTabs() {
        // Returns early when the fragment is detached, because inflating the tabs needs
        // getContext().
        if (getActivity() == null || !isAdded()) {
            return;
        }

        ((LinearLayout) binding.llGroupContainer).removeAllViews();

        // The query runs on the calling thread, which is the main thread when called from events.
        taskGroups = (ArrayList) taskGroupDao.findNoDeletedNoClosed();
        for (int i = 0; i < taskGroups.size(); i++) {
            TextView groupTab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_group, (ViewGroup) ((LinearLayout) binding.llGroupContainer), false);
            groupTab.setText(((TaskGroup) taskGroups.get(i)).getGroupName());
            ((LinearLayout) binding.llGroupContainer).addView(groupTab);
        }
        // 未分组 tab
        TextView groupTab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_group, (ViewGroup) ((LinearLayout) binding.llGroupContainer), false);
        // Added last, so its index equals taskGroups.size(). With three groups, tabs 0 to 2 are
        // groups and tab 3 is the ungrouped tab.
        groupTab.setText("未分组");
        ((LinearLayout) binding.llGroupContainer).addView(groupTab);

        // 设置点击事件
        int childCount = ((LinearLayout) binding.llGroupContainer).getChildCount();
        // Each listener carries its child index, which is why tab order must stay identical to
        // taskGroups order.
        for (int i = 0; i < childCount; i++) {
            ((LinearLayout) binding.llGroupContainer).getChildAt(i).setOnClickListener(new ItemClickListener(i, 19, this));
        }
    }

    /**
     * 重置组 tab
     */
    public final void resetGroupTabs() {
        // Restores the unselected background and text color on every group tab. Each child is cast
        // to TextView, which holds because refreshGroupTabs adds only TextViews.
        int childCount = ((LinearLayout) binding.llGroupContainer).getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView tab = (TextView) ((LinearLayout) binding.llGroupContainer).getChildAt(i);
            tab.setBackground(getResources().getDrawable(R.drawable.shape_for_group));
            tab.setTextColor(getResources().getColor(R.color.drawer_text_color));
        }
    }

    /**
     * 选择组 tab
     */
    public final void selectCurrentGroup() {
        // For the group type, clicking the saved tab runs selection through that tab's own
        // listener. An out-of-range saved index falls back to 0. For example, a saved 5 with four
        // tabs selects tab 0. Tab 0 always exists because the ungrouped tab is always added.
        if (currentType.equals("TYPE_SELECTED_GROUP")) {
            int selectIndex = StudyRoomHelper.getIntSetting("TASK_FRAG_GROUP_SELECTED_INDEX", 0);
            if (selectIndex >= ((LinearLayout) binding.llGroupContainer).getChildCount()) {
                selectIndex = 0;
            }
            ((LinearLayout) binding.llGroupContainer).getChildAt(selectIndex).performClick();
        } else {
            // Non-group types only repaint the tab rows. The task list is reloaded by the callers.
            updateTypeTabs();
        }
    }

    /**
     * 重置 type tab
     */
    public final void resetTypeTabs() {
        // Every child of ll_type is cast to TextView and painted in the unselected color.
        int childCount = ((LinearLayout) binding.llType).getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView tab = (TextView) ((LinearLayout) binding.llType).getChildAt(i);
            tab.setTextColor(getResources().getColor(R.color.drawer_text_color));
        }
        // The label goes back to plain "更多", and updateTypeTabs replaces it when a dialog-chosen
        // type is active.
        binding.tvTypeMore.setText("更多");
    }

    /**
     * 更新 type tab 状态
     */
    public final void updateTypeTabs() {
        // Both rows are cleared first, so only the one matching tab ends up highlighted.
        resetTypeTabs();
        resetGroupTabs();

        int selectedColor = getResources().getColor(R.color.red_d66767);
        // The group type and any unknown value fall to default and leave nothing highlighted here.
        // Types chosen from the dialog all highlight the "more" tab and show their path as its
        // label.
        switch (currentType) {
            case "TYPE_NUM":
                binding.tvTypeNum.setTextColor(selectedColor);
                break;
            case "TYPE_LOCK":
                binding.tvTypeLock.setTextColor(selectedColor);
                break;
            case "TYPE_DUE_DATE":
                binding.tvTypeDueDate.setTextColor(selectedColor);
                break;
            case "TYPE_NO_REPEAT":
                binding.tvTypeMore.setTextColor(selectedColor);
                binding.tvTypeMore.setText("更多-打卡-随意");
                break;
            case "TYPE_ALL":
                binding.tvTypeMore.setTextColor(selectedColor);
                binding.tvTypeMore.setText("更多-全部");
                break;
            case "TYPE_NUM_PERIOD_DURING":
                binding.tvTypeMore.setTextColor(selectedColor);
                binding.tvTypeMore.setText("更多-打卡-进行中");
                break;
            case "TYPE_NUM_PERIOD_FOREVER":
                binding.tvTypeMore.setTextColor(selectedColor);
                binding.tvTypeMore.setText("更多-打卡-永远");
                break;
            case "TYPE_NUM_PERIOD_EXPIRED":
                binding.tvTypeMore.setTextColor(selectedColor);
                binding.tvTypeMore.setText("更多-打卡-已过期");
                break;
            case "TYPE_DAY":
                binding.tvTypeMore.setTextColor(selectedColor);
                binding.tvTypeMore.setText("更多-打卡-每天");
                break;
            case "TYPE_WEEK":
                binding.tvTypeMore.setTextColor(selectedColor);
                binding.tvTypeMore.setText("更多-打卡-每周");
                break;
            case "TYPE_MONTH":
                binding.tvTypeMore.setTextColor(selectedColor);
                binding.tvTypeMore.setText("更多-打卡-每月");
                break;
            default:
                break;
        }

    }

    /**
     * 重新加载任务列表
     */
    public final void reloadTasks() {
        // A new loader object is built and started on every call. Calls close together each start
        // their own load.
        new LoadTasksTask(this, 2).execute(new Void[0]);
    }

    /**
     * Uses the application context, so the scheduled sync does not hold this fragment's context.
     * It does nothing while the fragment is detached.
     */
    public final synchronized void refreshAppCache() {
        Context context = getContext();
        if (context != null) {
            TaskSyncUtil.scheduleSync(context.getApplicationContext());
        }
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        // Chooses the adapter by isGridLayout, the same flag that chose currentAdapter, so the
        // move lands in the displayed adapter.
        if (isGridLayout) {
            gridAdapter.onItemMoved(fromPosition, toPosition);
        } else {
            listAdapter.onItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * 获取超时的任务
     *
     * @return 超时的任务列表
     */
    public final ArrayList getOverdueTasks() {
        // Collects unfinished tasks whose time since their latest click record exceeds their due
        // window. Tasks with no due minutes, no record or no click time are skipped. It runs one
        // record query per task on the calling thread.
        ArrayList overdueTasks = new ArrayList();

        ArrayList<Task> tasks = (ArrayList<Task>) taskDao.getAllUnDone();
        for (Task task : tasks) {
            if (task.getDueDateMinute() == null) {
                continue;
            }
            // 获取最新完成时间
            TaskRecord taskRecord = taskRecordDao.findLastByTaskIDOrderClickTime(task.getId());
            if (taskRecord == null) {
                continue;
            }
            if (taskRecord.getClickTime() == null) {
                continue;
            }
            int dueDateMinute = task.getDueDateMinute();
            // The 1000L makes the product a long. For example, dueDateMinute 30 gives 1,800,000
            // ms, and a click 40 minutes ago (2,400,000 ms) counts as overdue.
            if (CommonUtils.currentTimeMillis() - taskRecord.getClickTime() > dueDateMinute * 60 * 1000L) {
                overdueTasks.add(task);
            }
        }
        return overdueTasks;
    }

    /**
     * Same steps as refreshAppCache: schedules a sync through the application context, or does
     * nothing when detached.
     */
    public final synchronized void refreshAppData() {
        Context context = getContext();
        if (context != null) {
            TaskSyncUtil.scheduleSync(context.getApplicationContext());
        }
    }

    /**
     * Created when the fragment is constructed and bound to that thread's looper. scheduleRefresh
     * posts the delayed refresh through it.
     */
    public final Handler handler = new Handler();
    /**
     * Holds the pending delayed refresh so the next schedule can cancel it.
     */
    public DispatchRunnable refreshRunnable;

    /**
     * 延迟刷新
     */
    public final synchronized void scheduleRefresh() {
        // Debounces the refresh. Each call cancels the pending runnable and posts a new one for
        // 2000 ms later. Calls at 0 s and 1.5 s give one run at 3.5 s. The pull-to-refresh spinner
        // is stopped at once.
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        refreshRunnable = new DispatchRunnable(25, this);
        handler.postDelayed(refreshRunnable, 2000);
        ((SwipeRefreshLayout) binding.layoutRefresh).setRefreshing(false);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.iv_add || v.getId() == R.id.tv_add || v.getId() == R.id.fl_add) { // 添加任务
            // Adding a task requires login. Otherwise the quick login dialog opens and nothing
            // else happens.
            if (!StudyRoomHelper.isUserLoggedIn()) {
                LoginQuickDialog loginQuickDialog = new LoginQuickDialog(getActivity());
                loginQuickDialog.show();
                return;
            }

            // Only in group mode with a selected group is that group sent under "TASK_GROUP".
            // Every other case opens the create screen with no bundle.
            if (currentType.equals("TYPE_SELECTED_GROUP")) {
                // 指定分组
                if (selectedGroup != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("TASK_GROUP", selectedGroup);
                    StudyRoomHelper.startActivityWithBundle(getActivity(), TaskCreateAct.class, args);
                    return;
                }
                StudyRoomHelper.startActivityFromContext(getActivity(), TaskCreateAct.class, null);
            } else {
                StudyRoomHelper.startActivityFromContext(getActivity(), TaskCreateAct.class, null);
            }
        } else if (v.getId() == R.id.cv_search_room) { // 搜索房间
            if (!StudyRoomHelper.isUserLoggedIn()) {
                LoginQuickDialog loginQuickDialog = new LoginQuickDialog(getActivity());
                loginQuickDialog.show();
                return;
            }
            StudyRoomHelper.startActivityWithBundle(getActivity(), RoomSearchActivity.class, null);
            // The analytics event is sent after the search screen launches.
            MobclickAgent.onEvent(getActivity(), "ROOM_SEARCH");
        } else if (v.getId() == R.id.iv_close_tips) { // 小贴士
            // The saved flag keeps this tip hidden on later onCreateView calls.
            StudyRoomHelper.putSettingValue("HAS_SHOW_TASK_FRAG_TIPS", true);
            ((LinearLayout) binding.layoutTips).setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_close_add_tips) { // 添加 小贴士
            StudyRoomHelper.putSettingValue("HAS_SHOW_TASK_FRAG_ADD_TIPS", true);
            ((LinearLayout) binding.llAddTips).setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_type_num) { // 打卡
            // Type tabs set the type before reloading so the load sees it, then repaint the tabs
            // and save the choice.
            currentType = "TYPE_NUM";
            reloadTasks();
            updateTypeTabs();
            StudyRoomHelper.putSettingValue("TASK_FRAG_CURRENT_TYPE", currentType);
        } else if (v.getId() == R.id.tv_type_lock) {
            currentType = "TYPE_LOCK";
            reloadTasks();
            updateTypeTabs();
            StudyRoomHelper.putSettingValue("TASK_FRAG_CURRENT_TYPE", currentType);
        } else if (v.getId() == R.id.tv_type_due_date) { // 限时
            currentType = "TYPE_DUE_DATE";
            reloadTasks();
            updateTypeTabs();
            StudyRoomHelper.putSettingValue("TASK_FRAG_CURRENT_TYPE", currentType);
        } else if (v.getId() == R.id.tv_type_more) { // 更多
            // The dialog's choice returns through TaskTypeSelectEvent and is handled in
            // taskTypeSelectEvent.
            TaskMoreTypeDialog taskMoreTypeDialog = new TaskMoreTypeDialog(getActivity());
            taskMoreTypeDialog.show();
        }
    }

    /**
     * 账号退出登录
     *
     * @param logoutEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent logoutEvent) {
        // After logout, the list and group tabs are rebuilt from the local database.
        reloadTasks();
        refreshGroupTabs();
    }

    /**
     * 任务组变更事件
     *
     * @param taskGroupUpdateEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupUpdateEvent(TaskGroupUpdateEvent taskGroupUpdateEvent) {
        // Events can arrive while the fragment is detached, and refreshing then would need a
        // missing activity and context.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        refreshGroupTabs();
        // Tabs are rebuilt before re-selection, so the saved index maps onto the new group order.
        selectCurrentGroup();

        refreshAppData();
        WidgetHelper.notifyAllWidgets(getActivity());
    }

    /**
     * 打卡记录变更事件
     *
     * @param updateTaskRecordEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTaskRecordEvent(UpdateTaskRecordEvent updateTaskRecordEvent) {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        // Starts a loader in mode 0, a different mode from the one reloadTasks uses.
        new LoadTasksTask(this, 0).execute(new Void[0]);

        DateFormatter.refresh(getContext());
        WidgetHelper.notifyAllWidgets(getActivity());

        // Pushes back the delayed refresh after a record change.
        scheduleRefresh();
    }

    /**
     * 任务汇总栏 刷新事件
     *
     * @param tabPlanTopColRefreshEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabPlanTopColRefreshEvent(TabPlanTopColRefreshEvent tabPlanTopColRefreshEvent) {
        // Rebuilds the group tabs, then re-applies the saved group or type selection.
        refreshGroupTabs();
        selectCurrentGroup();
    }

    /**
     * 任务更新事件
     *
     * @param taskUpdateEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskUpdateEvent(TaskUpdateEvent taskUpdateEvent) {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        // Task edits trigger a sync and a widget update, but no list reload here.
        refreshAppData();
        WidgetHelper.notifyAllWidgets(getActivity());
    }

    /**
     * 任务状态更新事件
     *
     * @param taskRefreshEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskRefreshEvent(TaskRefreshEvent taskRefreshEvent) {
        // Two loads are started: reloadTasks in mode 2, then a separate loader in mode 1.
        reloadTasks();

        new LoadTasksTask(this, 1).execute(new Void[0]);

        DateFormatter.refresh(getContext());
        WidgetHelper.notifyAllWidgets(getContext());
    }

    /**
     * 任务列表布局切换事件
     *
     * @param taskLayoutSwitchEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskLayoutSwitchEvent(TaskLayoutSwitchEvent taskLayoutSwitchEvent) {
        // Rereads the saved mode and swaps the layout manager and adapter. Both adapters are then
        // pointed back at taskList and redrawn, so neither shows stale rows.
        isGridLayout = StudyRoomHelper.getBooleanSetting("TASK_FRAG_IS_GRID_LAYOUT", false);
        updateLayoutManager();
        listAdapter.tasks = taskList;
        listAdapter.notifyDataSetChanged();
        gridAdapter.tasks = taskList;
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * 拉取服务器任务完毕事件
     *
     * @param taskNetGetAllEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskNetGetAllEvent(TaskNetGetAllEvent taskNetGetAllEvent) {
        // After the server task fetch, a sync is scheduled and the delayed refresh is pushed back.
        refreshAppCache();
        scheduleRefresh();
    }

    /**
     * 拉取服务器打卡完毕事件
     *
     * @param abstractEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskRecordNetAllEvent(AbstractEvent abstractEvent) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Subscribed by AbstractEvent type. Under EventBus's default event inheritance, it also
        // receives that type's subclasses.
        scheduleRefresh();
    }

    /**
     * 任务类型选择
     *
     * @param taskTypeSelectEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskTypeSelectEvent(TaskTypeSelectEvent taskTypeSelectEvent) {
        // The type comes from the more dialog, followed by the same reload, repaint and save order
        // as the fixed type tabs.
        currentType = taskTypeSelectEvent.getType();
        reloadTasks();
        updateTypeTabs();
        StudyRoomHelper.putSettingValue("TASK_FRAG_CURRENT_TYPE", currentType);
    }

    /**
     * 账号登录事件
     *
     * @param loginSuccessEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // After login, a sync is scheduled and the delayed refresh is pushed back.
        refreshAppCache();
        scheduleRefresh();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. It runs once per instance, unlike view
        // creation.
        EventBus.getDefault().unregister(this);
    }
}
