/*
 * Shows a paged list of done plans read from the local database, filtered by a type taken from the
 * launching intent: all, today, uncatalogued, or one collection. onCreate reads the extras, gets
 * the DAO, sets the header text and wires the adapter, swipe refresh and scroll listener. It then
 * calls loadPlans(true) for the first page. loadPlans keeps page, hasMore and the shared planList
 * in step with the adapter: a refresh resets to page zero and replaces the rows, and any other
 * call appends the next page. filterTodayPlans narrows an already fetched page to plans started or
 * done today.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.SharedClickListener;
import androidx.appcompat.widget.SharedViewHolder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.fragment.MatterFilterType;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.CommonUtils;

import app.binding.CallbackAdapter;
import app.callback.ActivityCallbackDispatcher;
import app.ui.SelectListDialog;

import java.util.ArrayList;
import java.util.Iterator;

public class PlanIsDoneActivity extends BaseActivity implements android.view.View.OnClickListener {
    /**
     * Holds a MatterFilterType value; it picks which DAO query loadPlans runs and what onCreate
     * shows in the header.
     */
    public int filterType;
    public LinearLayoutManager layoutManager;
    public MixedListAdapter adapter;
    /**
     * Read from the PLAN_COLLECTION extra; its id scopes the COLLECTION query and its name fills
     * the header.
     */
    public PlanCollection planCollection;
    public SharedViewHolder binding;
    /**
     * One list instance backs the adapter once a non-empty page loads; refresh clears it in place
     * instead of replacing it.
     */
    public final java.util.ArrayList planList;
    /**
     * Starts true and is set false once a page comes back empty.
     */
    public boolean hasMore;
    public ActivityCallbackDispatcher collectionSelector;
    /**
     * Zero-based page index used to compute the query offset.
     */
    public int page;
    public PlanDao planDao;
    public static final int DEFAULT_INT = 0;
    public boolean loading;

    public PlanIsDoneActivity() {
        
        this.planList = new java.util.ArrayList();
        
        this.hasMore = true;
        
        this.loading = false;
        // With these defaults an intent without extras lists every done plan from page zero.
        this.page = DEFAULT_INT;
        this.filterType = MatterFilterType.ALL.getValue();
    }

    /** Loads a page of 20 done plans; a refresh starts again from the first page. */
    public final void loadPlans(boolean refresh) {
        if(refresh) {
            this.page = DEFAULT_INT;
        }
        else {
            // Load-more advances the page before querying, so after a refresh at page 0 the next
            // call asks for page 1.
            this.page = this.page + 1;
        }
        
        int currentPage = this.page;
        int pageSize = 20;
        // Offset in rows: page 3 with 20 per page skips 60 rows.
        int offset = currentPage * pageSize;
        java.util.List plans = new java.util.ArrayList();
        // ALL and TODAY share the unfiltered query, and TODAY is narrowed in memory afterwards; a
        // value other than these four leaves plans as the empty list.
        if(this.filterType != MatterFilterType.ALL.getValue() && this.filterType != MatterFilterType.TODAY.getValue()) {
            if(this.filterType == MatterFilterType.UN_CATALOGED.getValue()) {
                plans = this.planDao.getAllIsDonePlanUnCataloged(offset, pageSize);
            }
            else if(this.filterType == MatterFilterType.COLLECTION.getValue()) {
                plans = this.planDao.getAllIsDonePlanWithCollectionID(offset, pageSize, this.planCollection.getId());
            }
        }
        else {
            plans = this.planDao.getAllIsDonePlan(offset, pageSize);
        }
        
        // The cast needs the DAO result to be an ArrayList, or it throws ClassCastException.
        ArrayList list = (ArrayList)plans;
        if(this.filterType == MatterFilterType.TODAY.getValue()) {
            // Filtering runs after paging, so a TODAY page of 20 fetched rows can shrink to fewer
            // or to none, and none counts as the end below.
            list = PlanIsDoneActivity.filterTodayPlans(list);
        }
        
        // An empty page stops further loading; on refresh the adapter also gets a new empty list
        // so earlier rows disappear.
        if(StudyRoomHelper.isEmptyList(((java.util.List)list))) {
            this.hasMore = false;
            if(refresh) {
                this.adapter.items = new java.util.ArrayList();
                this.adapter.notifyDataSetChanged();
            }
        }
        else {
            java.util.ArrayList current = this.planList;
            // A refresh clears first so the list holds only this page; otherwise the rows follow
            // the earlier pages.
            if(refresh) {
                current.clear();
            }
            
            current.addAll(((java.util.Collection)list));
            this.adapter.items = current;
            this.adapter.notifyDataSetChanged();
        }
        
        // A refresh turns off the swipe spinner; a load-more clears the loading flag and calls the
        // adapter's hideLoadMore.
        if(refresh) {
            ((SwipeRefreshLayout)this.binding.f).setRefreshing(false);
        }
        else {
            this.loading = false;
            this.adapter.hideLoadMore();
        }
    }

    /**
     * Returns a new list of the plans whose start date is today, or failing that whose done date
     * is today, where today means daysFromToday returns 0. A plan with a start date set but not
     * today is still kept if its done date is today; a plan with both dates blank is dropped. The
     * input list is not changed.
     */
    public static java.util.ArrayList filterTodayPlans(java.util.ArrayList listPlan) {
        java.util.ArrayList todayPlans = new java.util.ArrayList();
        Iterator iterator = listPlan.iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            if(StudyRoomHelper.isNonBlankString(((Plan)item).getStartDate()) && CommonUtils.daysFromToday(((Plan)item).getStartDate()) == 0) {
                todayPlans.add(((Plan)item));
            }
            else if(StudyRoomHelper.isNonBlankString(((Plan)item).getDoneDate())) {
                if(CommonUtils.daysFromToday(((Plan)item).getDoneDate()) == 0) {
                    todayPlans.add(((Plan)item));
                }
            }
        }
        
        return todayPlans;
    }

    @Override
    public void onClick(android.view.View v) {
        // Back leaves the activity; the collection name or its icon opens a SelectListDialog fed
        // by collectionSelector; the option icon asks before clearing.
        if(v.getId() == R.id.iv_back) {
            this.onBackPressed();
        }
        else if(v.getId() != R.id.tv_collection_name && v.getId() != R.id.iv_select_collection) {
            if(v.getId() == R.id.iv_option) {
                // The prompt embeds the header's current text, so it names whichever filter or
                // collection is shown.
                String listStr = "\u6e05\u7a7a" + ("\u3010" + ((TextView)this.binding.c).getText().toString() + "\u3011") + ("\u4e0b\u7684\u6240\u6709\u5df2\u5b8c\u6210\uff1f\n\u5907\u6ce8\uff1a\u6e05\u7a7a\u540e\u65e0\u6cd5\u6062\u590d");
                StudyRoomHelper.showConfirmDialog(
                                        this,
                                        null,
                                        new SharedClickListener(18, this),
                                        "\uff01\u91cd\u8981\u63d0\u793a \uff01",
                                        listStr,
                                        "\u6e05\u7a7a\u6240\u6709");
            }
        }
        else {
            new SelectListDialog(this, this.collectionSelector).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.binding = SharedViewHolder.inflatePlanIsDoneList(this.getLayoutInflater());
        this.setContentView(((LinearLayout)this.binding.a));
        // Extras are optional; without them the constructor defaults stay (filter ALL, no
        // collection).
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            this.filterType = bundle.getInt("TYPE", MatterFilterType.ALL.getValue());
            this.planCollection = (PlanCollection)bundle.getSerializable("PLAN_COLLECTION");
        }
        
        this.planDao = AppDatabase.getInstance(this).planDao();
        // COLLECTION reads its header from planCollection, so that filter needs the
        // PLAN_COLLECTION extra.
        if(this.filterType == MatterFilterType.ALL.getValue()) {
            ((TextView)this.binding.c).setText("\u5168\u90e8");
        }
        else if(this.filterType == MatterFilterType.TODAY.getValue()) {
            ((TextView)this.binding.c).setText("\u4eca\u5929");
        }
        else if(this.filterType == MatterFilterType.UN_CATALOGED.getValue()) {
            ((TextView)this.binding.c).setText("\u5f85\u529e\u7bb1");
        }
        else if(this.filterType == MatterFilterType.COLLECTION.getValue()) {
            ((TextView)this.binding.c).setText(this.planCollection.getCollectionName());
        }
        
        // The adapter gets planList itself, so appends in loadPlans show after
        // notifyDataSetChanged.
        this.adapter = new MixedListAdapter(this, this.planList);
        ((RecyclerView)this.binding.g).setAdapter(this.adapter);
        this.layoutManager = new LinearLayoutManager(this);
        ((RecyclerView)this.binding.g).setLayoutManager(this.layoutManager);
        CommonUtils.setupSwipeRefresh(((SwipeRefreshLayout)this.binding.f));
        ((SwipeRefreshLayout)this.binding.f).setOnRefreshListener(new CallbackAdapter(9, this));
        ((RecyclerView)this.binding.g).addOnScrollListener(new LoadMoreScrollListener(17, this));
        // The first load runs only after the adapter and DAO exist, since loadPlans uses both.
        this.loadPlans(true);
        ((TextView)this.binding.c).setOnClickListener(this);
        ((ImageView)this.binding.e).setOnClickListener(this);
        // Built during onCreate, so it exists before any click can reach onClick and open the
        // dialog.
        this.collectionSelector = new ActivityCallbackDispatcher(9, this);
        ((ImageView)this.binding.b).setOnClickListener(this);
        ((ImageView)this.binding.d).setOnClickListener(this);
    }
}
