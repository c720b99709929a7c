/*
 * Lists the user's abandoned plans from the local database twenty at a time and lets them be
 * permanently removed. queryPlans picks the DAO query from filterType and planCollection, and
 * loadPlans either replaces the shared planList with the first page or appends the next one, then
 * hands it to the adapter and clears the indicators. deletePlans flags each plan, notifies other
 * screens through EventBus, starts a sync and reloads from the start. onClick opens a collection
 * picker or a delete confirmation worded for the current filter.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.SharedClickListener;
import androidx.appcompat.widget.SharedViewHolder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ActionDispatcher;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.adapter.PlanAction;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.PlanFragRefreshEvent;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.zz.studyroom.fragment.MatterFilterType;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.handlers.MultiActionHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.ui.SelectListDialog;

/**
 * 已放弃的日程计划列表
 */
public class PlanAbandonActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public SharedViewHolder binding;
    /**
     * Starts as ALL; queryPlans compares it against the UN_CATALOGED and COLLECTION values.
     */
    public int filterType = MatterFilterType.ALL.getValue();
    /**
     * Only consulted when filterType is COLLECTION, and then only if it has a non-null id.
     */
    public PlanCollection planCollection;
    /**
     * Single list shared with the adapter; loadPlans changes it in place, and its size is the
     * offset for the next page.
     */
    public final ArrayList planList = new ArrayList();
    public MixedListAdapter planAdapter;
    public PlanDao planDao;
    public boolean hasMore = true;
    public boolean loading = false;
    public LinearLayoutManager layoutManager;

    public final void loadPlans(boolean refresh) {
        // Pages are offset-based: with 40 plans already loaded, the next call asks for 20 rows
        // starting at 40.
        int startIndex = refresh ? 0 : planList.size();
        ArrayList currentList = queryPlans(startIndex, 20);

        if (refresh) {
            // Cleared only after the query, which for a refresh already read from offset 0.
            planList.clear();
            hasMore = true;
        }

        planList.addAll(currentList);
        // A short page means the end: with 45 abandoned plans the calls return 20, 20 and 5, and
        // the third sets this false; with exactly 40, a third call returns 0 and does the same.
        hasMore = currentList.size() == 20;

        // Assigns the same list object, so the adapter shows planList itself rather than a
        // separate list.
        planAdapter.items = planList;
        planAdapter.notifyDataSetChanged();
        ((SwipeRefreshLayout) binding.f).setRefreshing(false);
        loading = false;
        planAdapter.hideLoadMore();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SharedViewHolder.inflatePlanIsDoneList(getLayoutInflater());
        setContentView((LinearLayout) binding.a);

        initializeDatabase();
        setupTitleBar();
        initRecyclerView();
        initSwipeRefreshLayout();
        loadDataAsync();
    }

    private void initializeDatabase() {
        planDao = AppDatabase.getInstance(this).planDao();
    }

    private void setupTitleBar() {
        ((TextView) binding.c).setText("已放弃");
        ((ImageView) binding.b).setOnClickListener(this);
        ((ImageView) binding.d).setOnClickListener(this);
        ((TextView) binding.c).setOnClickListener(this);
        ((ImageView) binding.e).setOnClickListener(this);
    }

    private void initRecyclerView() {
        planAdapter = new MixedListAdapter(this, planList, PlanAction.ABANDON);
        layoutManager = new LinearLayoutManager(this);
        ((RecyclerView) binding.g).setLayoutManager(layoutManager);
        ((RecyclerView) binding.g).setAdapter(planAdapter);
    }

    private void initSwipeRefreshLayout() {
        CommonUtils.initSwipeRefresh((SwipeRefreshLayout) binding.f);
        ((SwipeRefreshLayout) binding.f).setOnRefreshListener(new ActionDispatcher(7, this));
        setupScrollListener();
    }

    private void setupScrollListener() {
        ((RecyclerView) binding.g).addOnScrollListener(new LoadMoreScrollListener(16, this));
    }

    private void loadDataAsync() {
        // Runs on the calling thread, so the first page is queried during onCreate.
        loadPlans(true);
    }

    public final void deletePlans(ArrayList plans) {
        for (Plan plan : (ArrayList<Plan>) plans) {
            // Rows are not removed; each plan is flagged deleted and marked for upload, then
            // written one at a time.
            plan.setIsDeleted(1);
            plan.setNeedUpdate(1);
            planDao.updatePlan(plan);
        }

        // Posted only after every update has been written, so any screen reacting to these events
        // reads the new flags.
        EventBus.getDefault().post(new TabPlanRefreshEvent());
        EventBus.getDefault().post(new PlanFragRefreshEvent());
        EventBus.getDefault().post(new DrawerRefreshEvent());
        PlanSyncUtil.triggerSync(getApplicationContext());
        // Reloads from offset 0 so the removed plans drop out and paging restarts.
        loadPlans(true);
    }

    public final ArrayList queryPlans(int startIndex, int pageSize) {
        if (filterType == MatterFilterType.UN_CATALOGED.getValue()) {
            return new ArrayList(planDao.getAllAbandonPlanUnCataloged(startIndex, pageSize));
        }

        // A COLLECTION filter with no collection or a null id falls through to the unfiltered
        // query below.
        if (filterType == MatterFilterType.COLLECTION.getValue() && planCollection != null && planCollection.getId() != null) {
            return new ArrayList(planDao.getAllAbandonPlanWithCollectionID(startIndex, pageSize, planCollection.getId()));
        }

        return new ArrayList(planDao.getAllAbandonPlan(startIndex, pageSize));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_collection_name || id == R.id.iv_select_collection) {
            MultiActionHandler dialogListener = new MultiActionHandler(2, this);
            new SelectListDialog(this, dialogListener).show();
        } else if (id == R.id.iv_option) {
            if (!planList.isEmpty()) {
                SharedClickListener deleteListener = new SharedClickListener(16, this);
                String collectionName = ((TextView) binding.c).getText().toString();
                // The wording names the collection, taken from the title text, unless the filter
                // is ALL; with an empty list no dialog is shown.
                String message = (filterType == MatterFilterType.ALL.getValue()) ?
                        "永久删除所有已放弃计划？\n删除后无法恢复" :
                        "永久删除【" + collectionName + "】下的已放弃计划？\n删除后无法恢复";
                StudyRoomHelper.showConfirmDialog(this, null, deleteListener, "重要提示", message, "永久删除");
            }
        }
    }
}
