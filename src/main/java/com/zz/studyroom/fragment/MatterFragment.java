/*
 * Shows the user's unfinished matters in a reorderable list backed by the local database, and
 * syncs them with the server. onCreateView resolves each required child view into a
 * FragMatterBinding. It then wires the adapter, drag-and-swipe support and click listeners, loads
 * matters from MatterDao, and starts a server fetch handled by MatterListCallback. A
 * MatterRefreshEvent posted on the EventBus reloads the list from the database on the main thread.
 * uploadSortedMatters sends the current order of unDoneMatters to the server.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.base.BaseFragment;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.ManageWidgetActivity;
import com.zz.studyroom.activity.MatterIsDoneAct;
import com.zz.studyroom.adapter.MatterAdapter;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.bean.api.RequGetCommonAll;
import com.zz.studyroom.bean.api.RequMatterSortSelf;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.MatterDao;
import com.fenvevex.event.MatterRefreshEvent;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.MatterApi;
import com.zz.studyroom.utils.StudyRoomHelper;
import app.viewbinding.FragMatterBinding;
import app.listeners.AddMatterDialog;
import tencent.open.TencentEntry;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import touch.DragSwipeCallback;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.ThreadMode;

public class MatterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView, so loadUnDoneMatters can only work after that point.
     */
    public MatterDao matterDao;

    /**
     * loadUnDoneMatters replaces this reference and points the adapter's matters field at the same
     * list. uploadSortedMatters sends it in whatever order it holds at that moment.
     */
    public ArrayList unDoneMatters;
    public MatterAdapter adapter;

    public FragMatterBinding bindings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent and not attached. This view is the root returned at the end of
        // the method.
        View view = getLayoutInflater().inflate(R.layout.frag_matter, null, false);
        // missingId holds the id currently being looked up. If any lookup returns null, the
        // exception below names that view.
        int missingId = R.id.fl_add;
        FrameLayout flAdd = (FrameLayout) ViewFinder.findChildViewById(missingId, view);
        if (flAdd != null) {
            missingId = R.id.iv_close_tips;
            ImageView ivCloseTips = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (ivCloseTips != null) {
                missingId = R.id.iv_to_is_done;
                ImageView ivToIsDone = (ImageView) ViewFinder.findChildViewById(missingId, view);
                if (ivToIsDone != null) {
                    missingId = R.id.iv_widget;
                    ImageView ivWidget = (ImageView) ViewFinder.findChildViewById(missingId, view);
                    if (ivWidget != null) {
                        missingId = R.id.ll_tips;
                        LinearLayout llTips = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                        if (llTips != null) {
                            missingId = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(missingId, view);
                            if (recyclerView != null) {
                                missingId = R.id.tv_to_is_done;
                                TextView tvToIsDone = (TextView) ViewFinder.findChildViewById(missingId, view);
                                if (tvToIsDone != null) {
                                    missingId = R.id.tv_widget;
                                    TextView tvWidget = (TextView) ViewFinder.findChildViewById(missingId, view);
                                    if (tvWidget != null) {
                                        // The binding is built only after all eight views have
                                        // been found.
                                        FragMatterBinding matterBinding = new FragMatterBinding();
                                        matterBinding.rootView = (FrameLayout) view;
                                        matterBinding.flAdd = flAdd;
                                        matterBinding.ivCloseTips = ivCloseTips;
                                        matterBinding.ivToIsDone = ivToIsDone;
                                        matterBinding.ivWidget = ivWidget;
                                        matterBinding.llTips = llTips;
                                        matterBinding.recyclerView = recyclerView;
                                        matterBinding.tvToIsDone = tvToIsDone;
                                        matterBinding.tvWidget = tvWidget;
                                        bindings = matterBinding;

                                        // The database instance is obtained through the activity,
                                        // so this needs the fragment to be attached.
                                        matterDao = AppDatabase.getInstance(getActivity()).matterDao();

                                        unDoneMatters = new ArrayList<>();

                                        // The adapter starts with an empty list, and
                                        // loadUnDoneMatters swaps in the loaded one.
                                        adapter = new MatterAdapter(getActivity(), unDoneMatters);

                                        ((RecyclerView) bindings.recyclerView).setAdapter(adapter);

                                        ((RecyclerView) bindings.recyclerView).setHasFixedSize(true);

                                        ((RecyclerView) bindings.recyclerView).setLayoutManager(new LinearLayoutManager(getActivity()));

                                        // Drag and swipe gestures run through an ItemTouchHelper
                                        // that wraps the adapter. The drag-end listener is given
                                        // this fragment.
                                        DragSwipeCallback dragSwipeCallback = new DragSwipeCallback(adapter);
                                        dragSwipeCallback.dragEndListener = new TencentEntry(18, this);
                                        ItemTouchHelper dragSwipeHelper = new ItemTouchHelper(dragSwipeCallback);

                                        dragSwipeHelper.attachToRecyclerView((RecyclerView) bindings.recyclerView);

                                        RecyclerView matterList = (RecyclerView) bindings.recyclerView;
                                        // The touch listener receives the same ItemTouchHelper
                                        // plus the list it watches.
                                        matterList.addOnItemTouchListener(new RecyclerItemTouchListener(matterList, dragSwipeHelper, 0));

                                        ((FrameLayout) bindings.flAdd).setOnClickListener(this);
                                        ((ImageView) bindings.ivToIsDone).setOnClickListener(this);
                                        ((TextView) bindings.tvToIsDone).setOnClickListener(this);
                                        ((ImageView) bindings.ivWidget).setOnClickListener(this);
                                        ((TextView) bindings.tvWidget).setOnClickListener(this);

                                        // The setting defaults to false, so the tips bar shows
                                        // until the close button stores true. The close listener
                                        // is set only while the bar is visible.
                                        boolean shownAddMatterTips =
                                                StudyRoomHelper.getBooleanSetting("HAS_SHOW_ADD_MATTER_TIPS",
                                                false);

                                        if (shownAddMatterTips) {
                                            ((LinearLayout) bindings.llTips).setVisibility(View.GONE);
                                        } else {
                                            ((LinearLayout) bindings.llTips).setVisibility(View.VISIBLE);
                                            ((ImageView) bindings.ivCloseTips).setOnClickListener(this);
                                        }

                                        // Local rows are shown first; the server fetch follows
                                        // asynchronously.
                                        loadUnDoneMatters();

                                        refreshMatters();

                                        return (FrameLayout) bindings.rootView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Replaces the list instead of updating it, so the adapter's reference is reassigned before
     * notifying. The cast requires getAllUnDonePlan to return an ArrayList. If sorting fails, the
     * stack trace is printed and the list is shown in whatever order it holds.
     */
    public final void loadUnDoneMatters() {
        unDoneMatters = (ArrayList) matterDao.getAllUnDonePlan();

        try {
            Collections.sort(unDoneMatters, new androidx.viewpager2.widget.ListOrderComparator(12));
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter.matters = unDoneMatters;
        // A full refresh is used because the whole list may differ.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_add) {
            AddMatterDialog addMatterDialog = new AddMatterDialog(getActivity(), null, true);
            addMatterDialog.show();
        }
        else if (id == R.id.iv_to_is_done || id == R.id.tv_to_is_done) {
            StudyRoomHelper.startActivityFromContext(getActivity(), MatterIsDoneAct.class, null);
        }
        else if(id == R.id.iv_widget || id == R.id.tv_widget) {
            StudyRoomHelper.startActivityFromContext(getActivity(), ManageWidgetActivity.class
            , null);
        }
        else if(id == R.id.iv_close_tips){
            // Storing the flag keeps the tips bar hidden in every later onCreateView.
            StudyRoomHelper.putSettingValue("HAS_SHOW_ADD_MATTER_TIPS", true);
            ((LinearLayout) bindings.llTips).setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(MatterRefreshEvent event) {
        // Events that arrive while the fragment is detached are dropped. The next onCreateView
        // reloads from the database anyway.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        loadUnDoneMatters();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, so this spans the fragment's lifetime,
        // not its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the user's matters with 0 as the update time, signing the request with
     * CommonUtils.getSign over the request data. It is synchronized on the fragment, like
     * uploadSortedMatters, so the two never build requests at the same time.
     */
    private synchronized void refreshMatters() {
        MatterApi matterApi = ApiHolder.apiFactory.retrofit.create(MatterApi.class);

        RequGetCommonAll requestData = new RequGetCommonAll();
        requestData.setUpdateTime(0L);
        requestData.setUserID(StudyRoomHelper.getUserId());

        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requestData);

        matterApi.getAllByUserId(CommonUtils.getSign(requestData), requestMsg).enqueue(new MatterListCallback(this));
    }

    /**
     * Sends unDoneMatters together with the user ID. The first argument of updateMatterSort here
     * is the user ID, and the response goes to a TypedApiCallback that is given this fragment.
     */
    public final synchronized void uploadSortedMatters() {
        MatterApi matterApi = ApiHolder.apiFactory.retrofit.create(MatterApi.class);

        RequMatterSortSelf requestData = new RequMatterSortSelf();
        requestData.setMatterList(unDoneMatters);
        requestData.setUserID(StudyRoomHelper.getUserId());

        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requestData);

        matterApi.updateMatterSort(StudyRoomHelper.getUserId(), requestMsg).enqueue(new TypedApiCallback(1, this));

    }
}
