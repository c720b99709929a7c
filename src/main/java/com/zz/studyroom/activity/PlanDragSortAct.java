/*
 * Shows the plans of one date in a list that can be reordered by long-press dragging. onCreate
 * reads the date from the "CAL" extra and wires an ItemTouchHelper built on a DragSwipeCallback
 * around the adapter. It also adds a DragSortCallback touch listener, then loads the list. The
 * activity stays registered with EventBus from onCreate until onDestroy, and each
 * UpdatePlanEventForEdit reloads the same date on the main thread.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.PlanAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
import com.fenvevex.event.UpdatePlanEventForEdit;
import com.zz.studyroom.fragment.DragSortCallback;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.holders.MultiRoleHolder;
import com.haibin.calendarview.Calendar;
import app.callback.ActivityCallbackDispatcher;
import touch.DragSwipeCallback;

import views.ViewFinder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import layouts.LayoutUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PlanDragSortAct extends BaseActivity {

    public MultiRoleHolder binding;

    public PlanDao planDao;

    /**
     * loadPlansForDate replaces this list rather than refilling it, and points the adapter's plans
     * field at the new one.
     */
    public ArrayList<Plan> planList = new ArrayList<>();

    /**
     * Stays null when the intent carries no extras.
     */
    public Calendar selectedDate;

    public PlanAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_plan_drag_sort, null, false);
        int id = R.id.layout_top;
        View topView = ViewFinder.findView(id, view);
        if (topView != null) {
            LayoutUtils.bind(topView);
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(id, view);
            if (recyclerView != null) {
                binding = new MultiRoleHolder((LinearLayout) view, recyclerView, 7);
                // Registration happens only after the required views are found; onDestroy
                // unregisters.
                EventBus.getDefault().register(this);

                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    selectedDate = (Calendar) extras.getSerializable("CAL");
                }

                setContentView((LinearLayout) binding.primary);
                initTitleBar("长按拖动排序");

                planDao = AppDatabase.getInstance(this).planDao();
                adapter = new PlanAdapter(this, planList);
                adapter.editMode = true;
                ((RecyclerView) binding.secondary).setAdapter(adapter);
                // 高性能优化
                ((RecyclerView) binding.secondary).setHasFixedSize(true);
                LinearLayoutManager planLayoutManager = new LinearLayoutManager(this);
                ((RecyclerView) binding.secondary).setLayoutManager(planLayoutManager);

                DragSwipeCallback callback = new DragSwipeCallback(adapter);
                // The drag-end listener is set before the helper is attached to the list.
                callback.dragEndListener = new ActivityCallbackDispatcher(7, this);
                ItemTouchHelper helper = new ItemTouchHelper(callback);
                helper.attachToRecyclerView((RecyclerView) binding.secondary);

                RecyclerView list = (RecyclerView) binding.secondary;
                list.addOnItemTouchListener(new DragSortCallback(this, list, helper, 2));

                loadPlansForDate(selectedDate);
                return;
            }
        }
        // 布局中缺少必需的控件
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlanEventForEdit(UpdatePlanEventForEdit event) {
        loadPlansForDate(selectedDate);
    }

    /**
     * Synchronized, so two reloads on this instance do not interleave. When no user is logged in
     * it returns early and the previous list stays shown. A null DAO result becomes an empty list,
     * so the adapter never holds null, and exceptions from notifyDataSetChanged are printed and
     * swallowed.
     */
    public final synchronized void loadPlansForDate(Calendar date) {
        if (!StudyRoomHelper.isUserLoggedIn()) {
            return;
        }
        String localDate = CustomDate.formatDash(date);
        List<Plan> listAllHasEvent = planDao.getPlanSomeDay(localDate);
        planList = (ArrayList<Plan>) listAllHasEvent;
        if (planList == null) {
            planList = new ArrayList<>();
        }
        adapter.plans = planList;
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
