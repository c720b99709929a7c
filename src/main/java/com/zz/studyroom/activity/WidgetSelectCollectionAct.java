/*
 * Lets the user pick which plans a plan-list widget shows. onCreate counts undone plans overall,
 * for today, this week and this month, and without a collection, then lists each collection with
 * its own undone count in sorted order. Choosing one of the fixed rows stores a filter name under
 * "PLAN_LIST_FILTER_TYPE_" plus the widget id, notifies all widgets and closes. Collection rows
 * hand their clicks to ItemClickDispatcher instead. While open, the screen keeps a
 * WidgetProviderPlanList registered for the widget update action and submits a page request for a
 * logged-in user.
 */
package com.zz.studyroom.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import views.ViewFinder;

import com.lxj.easyadapter.ItemClickDispatcher;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.api.RequCommonPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanCollectionDao;
import com.zz.studyroom.db.PlanDaoHelper;
import com.zz.studyroom.fragment.MatterFilterType;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanApi;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.widget.WidgetProviderPlanList;

import app.viewbinding.StudyRoomBinding;
import app.widget.SortComparator;
import app.widget.WidgetHelper;

import java.util.ArrayList;
import java.util.Collections;

public class WidgetSelectCollectionAct extends Activity implements View.OnClickListener {

    /**
     * Stays INVALID_APPWIDGET_ID when the launch intent has no "appWidgetId" extra; onClick then
     * closes the screen without saving anything.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    public StudyRoomBinding binding;
    public WidgetProviderPlanList planListWidget;
    public PlanCollectionDao planCollectionDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.act_widget_select_collection, null, false);
        // the id of the first required view that is missing from the layout
        int viewId = R.id.layout_collection_container;
        LinearLayout layoutCollectionContainer = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
        if (layoutCollectionContainer != null) {
            viewId = R.id.ll_all;
            LinearLayout llAll = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
            if (llAll != null) {
                viewId = R.id.ll_this_month;
                LinearLayout llThisMonth = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
                if (llThisMonth != null) {
                    viewId = R.id.ll_this_week;
                    LinearLayout llThisWeek = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
                    if (llThisWeek != null) {
                        viewId = R.id.ll_today;
                        LinearLayout llToday = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
                        if (llToday != null) {
                            viewId = R.id.ll_un_cataloged;
                            LinearLayout llUnCataloged = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
                            if (llUnCataloged != null) {
                                viewId = R.id.tv_all_undone_num;
                                TextView tvAllUndoneNum = (TextView) ViewFinder.findChildViewById(viewId, root);
                                if (tvAllUndoneNum != null) {
                                    viewId = R.id.tv_this_month_undone_num;
                                    TextView tvThisMonthUndoneNum = (TextView) ViewFinder.findChildViewById(viewId, root);
                                    if (tvThisMonthUndoneNum != null) {
                                        viewId = R.id.tv_this_week_undone_num;
                                        TextView tvThisWeekUndoneNum = (TextView) ViewFinder.findChildViewById(viewId, root);
                                        if (tvThisWeekUndoneNum != null) {
                                            viewId = R.id.tv_today_undone_num;
                                            TextView tvTodayUndoneNum = (TextView) ViewFinder.findChildViewById(viewId, root);
                                            if (tvTodayUndoneNum != null) {
                                                viewId = R.id.tv_uncataloged_num;
                                                TextView tvUncatalogedNum = (TextView) ViewFinder.findChildViewById(viewId, root);
                                                if (tvUncatalogedNum != null) {
                                                    // The cast requires the root view of the inflated
                                                    // layout to be a ScrollView.
                                                    binding = new StudyRoomBinding((ScrollView) root,
                                                            layoutCollectionContainer, llAll, llThisMonth, llThisWeek,
                                                            llToday, llUnCataloged, tvAllUndoneNum, tvThisMonthUndoneNum,
                                                            tvThisWeekUndoneNum, tvTodayUndoneNum, tvUncatalogedNum);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(viewId)));
        }
        setContentView(root);

        appWidgetId = getIntent().getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
        ArrayList<PlanCollection> collectionList = PlanDaoHelper.getCollectionList(this);
        ArrayList<Plan> allUnDoneList = PlanDaoHelper.getAllUnDoneList(this);
        ((TextView) binding.rowOne).setText(String.valueOf(allUnDoneList.size()));
        // Four independent tallies over the same undone list, so one plan can add to several.
        // Example: a plan starting today with no collection counts toward today and uncataloged,
        // and toward week and month whenever isDateInPeriod accepts its date.
        int todayCount = 0;
        int weekCount = 0;
        int monthCount = 0;
        int uncatalogedCount = 0;
        for (Plan plan : allUnDoneList) {

            // The blank check comes first, so daysFromToday is only called with a non-blank start
            // date; a plan without a start date never counts as today.
            if (StudyRoomHelper.isNonBlankString(plan.getStartDate())
                    && CommonUtils.daysFromToday(plan.getStartDate()) == 0) {
                todayCount++;
            }
            // The "THIS_WEEK" and "THIS_MONTH" literals here are the same strings onClick stores
            // for the week and month rows.
            if (WidgetHelper.isDateInPeriod(plan.getStartDate(), "THIS_WEEK")) {
                weekCount++;
            }
            if (WidgetHelper.isDateInPeriod(plan.getStartDate(), "THIS_MONTH")) {
                monthCount++;
            }
            // A null collection id marks a plan as uncataloged, here and in the per-collection
            // loop below, which skips null ids.
            if (plan.getCollectionID() == null) {
                uncatalogedCount++;
            }
        }

        ((TextView) binding.rowFour).setText(String.valueOf(todayCount));
        ((TextView) binding.rowThree).setText(String.valueOf(weekCount));
        ((TextView) binding.rowTwo).setText(String.valueOf(monthCount));
        ((TextView) binding.rowFive).setText(String.valueOf(uncatalogedCount));
        ((LinearLayout) binding.headerView).removeAllViews();
        // A null or empty collection list leaves the container empty after the removeAllViews call
        // above.
        if (collectionList != null && collectionList.size() > 0) {
            // Sorting in place with SortComparator(4) fixes the order in which collection rows are
            // added.
            Collections.sort(collectionList, new SortComparator(4));
            for (final PlanCollection planCollection : collectionList) {
                // Inflating with the container as parent but attachToRoot false gives the row the
                // container's layout params; addView at the end of the loop attaches it.
                final LinearLayout llCollection = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.drawer_layout_collection, (LinearLayout) binding.headerView, false);
                final TextView collectionNameText = llCollection.findViewById(R.id.tv_collection_name);
                collectionNameText.setText(planCollection.getCollectionName());
                final TextView tvUndoneNum = llCollection.findViewById(R.id.tv_undone_num);
                collectionNameText.setText(planCollection.getCollectionName());
                final Integer id = planCollection.getId();
                // Counts undone plans whose collection id equals this collection's id by value,
                // scanning the whole list once per collection. Example: plans in collections 3, 3
                // and none give collection 3 a count of 2.
                int count = 0;
                for (Plan plan : allUnDoneList) {
                    if (plan.getCollectionID() != null && plan.getCollectionID().equals(id)) {
                        count++;
                    }
                }
                tvUndoneNum.setText("" + count);
                // Collection rows do not go through onClick; ItemClickDispatcher receives the
                // collection and code 17.
                llCollection.setOnClickListener(new ItemClickDispatcher(this, planCollection, 17));
                ((LinearLayout) binding.headerView).addView(llCollection);
            }
        }
        ((LinearLayout) binding.scrollContainer).setOnClickListener(this);
        ((LinearLayout) binding.cardThree).setOnClickListener(this);
        ((LinearLayout) binding.cardTwo).setOnClickListener(this);
        ((LinearLayout) binding.cardOne).setOnClickListener(this);
        ((LinearLayout) binding.cardFour).setOnClickListener(this);

        this.planListWidget = new WidgetProviderPlanList();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zz.studyroom.widget_update");
        CommonUtils.registerReceiverCompat(getBaseContext(), this.planListWidget, intentFilter);

        synchronized (this) {
            // Only a logged-in user triggers the request; it carries the user id and is handed to
            // CommonUtils.submitPageRequest.
            if (StudyRoomHelper.isUserLoggedIn()) {
                final PlanApi planTagHolder = ApiHolder.apiFactory.retrofit.create(PlanApi.class);
                RequCommonPage requCommonPage = new RequCommonPage();
                requCommonPage.setUserID(StudyRoomHelper.getUserId());
                RequestMsg requestMsg = new RequestMsg();
                requestMsg.setData(requCommonPage);
                CommonUtils.submitPageRequest(requCommonPage);
            }
        }
        planCollectionDao = AppDatabase.getInstance(this).planCollectionDao();
    }

    @Override
    public void onClick(View view) {
        // Without a valid widget id there is no key to store the choice under, so the screen
        // closes with nothing written.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }
        // Only the five fixed row ids write a setting; a click from any other view goes straight
        // to the notification and close. Example: the today row on widget 12 stores "TODAY" under
        // "PLAN_LIST_FILTER_TYPE_12".
        if (view.getId() == R.id.ll_all) {
            StudyRoomHelper.putSettingValue("PLAN_LIST_FILTER_TYPE_" + appWidgetId, MatterFilterType.ALL.name());
        } else if (view.getId() == R.id.ll_today) {
            StudyRoomHelper.putSettingValue("PLAN_LIST_FILTER_TYPE_" + appWidgetId, MatterFilterType.TODAY.name());
        } else if (view.getId() == R.id.ll_this_week) {
            // Week and month are stored as plain strings, not as MatterFilterType names.
            StudyRoomHelper.putSettingValue("PLAN_LIST_FILTER_TYPE_" + appWidgetId, "THIS_WEEK");
        } else if (view.getId() == R.id.ll_this_month) {
            StudyRoomHelper.putSettingValue("PLAN_LIST_FILTER_TYPE_" + appWidgetId, "THIS_MONTH");
        } else if (view.getId() == R.id.ll_un_cataloged) {
            StudyRoomHelper.putSettingValue("PLAN_LIST_FILTER_TYPE_" + appWidgetId, MatterFilterType.UN_CATALOGED.name());
        }
        // Runs after any setting write and before finish, in every branch including the no-match
        // one.
        WidgetHelper.notifyAllWidgets(this);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver registration in onCreate.
        unregisterReceiver(this.planListWidget);
    }

}
