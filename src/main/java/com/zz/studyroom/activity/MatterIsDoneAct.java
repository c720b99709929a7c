/*
 * Shows the done matters in a vertical list and keeps that list current. onCreate inflates the
 * layout, gets the matter DAO, registers with the default EventBus, builds a MatterAdapter over
 * donePlans and then calls loadDonePlans. loadDonePlans reads the done matters, sorts them and
 * swaps them into the adapter. Each MatterRefreshEvent, delivered on the main thread, repeats that
 * load, and onDestroy unregisters so the bus stops calling into a finished activity.
 */
package com.zz.studyroom.activity;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.MatterAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.MatterDao;
import com.fenvevex.event.MatterRefreshEvent;

import app.binding.CallbackAdapter;

import app.widget.SortComparator;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import layouts.LayoutUtils;

/**
 * 已完成事项
 */
public class MatterIsDoneAct extends BaseActivity implements View.OnClickListener {

    public CallbackAdapter binding;

    public MatterAdapter adapter;
    public ArrayList donePlans;

    public MatterDao matterDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_matter_is_done, null, false);
        int id = R.id.layout_top;
        View layout_top = ViewFinder.findChildViewById(id, view);
        // Each lookup first reassigns id, so if a required view is absent the exception at the end
        // names the last id tried.
        if (layout_top != null) {
            LayoutUtils.bind(layout_top);
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (recyclerView != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new CallbackAdapter(root, recyclerView, 27);
                setContentView(root);
                matterDao = AppDatabase.getInstance(this).matterDao();
                // Paired with the unregister in onDestroy, so refreshEvent is only called between
                // onCreate and onDestroy.
                EventBus.getDefault().register(this);

                initTitleBar("已归档");
                donePlans = new ArrayList();
                adapter = new MatterAdapter(this, donePlans);
                ((RecyclerView) binding.target).setAdapter(adapter);
                ((RecyclerView) binding.target).setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                ((RecyclerView) binding.target).setLayoutManager(layoutManager);

                // Runs only after adapter exists, because loadDonePlans writes adapter.matters and
                // calls notifyDataSetChanged on it.
                loadDonePlans();
                return;
            }
        }
        String missedId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missedId));
    }

    public final void loadDonePlans() {
        // After this, donePlans refers to the list the DAO returned, not the one the adapter was
        // built with. That is why adapter.matters is reassigned below.
        donePlans = (ArrayList) matterDao.getAllDonePlan();
        try {
            // A failure while sorting is printed and swallowed, so the matters are still shown in
            // the order the DAO returned them.
            Collections.sort(donePlans, new SortComparator(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.matters = donePlans;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(MatterRefreshEvent event) {
        // The event's contents are not read; every event triggers a full reload from the database.
        loadDonePlans();
    }
}
