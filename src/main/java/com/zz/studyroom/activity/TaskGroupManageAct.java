/*
 * Lists task groups that are neither deleted nor closed in a RecyclerView with drag support, and
 * offers a button to add a group. onCreate registers with EventBus, checks the required views,
 * loads the groups into a MixedListAdapter that also receives the task and group DAOs, and
 * attaches an ItemTouchHelper plus an item touch listener. A TaskGroupUpdateEvent, which the add
 * and edit screens post after a save, schedules a UiTaskRunnable one second later. onDestroy
 * unregisters from EventBus. Adding a group requires login; otherwise a quick-login dialog opens.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskGroupDao;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.fenvevex.event.TaskGroupUpdateEvent;
import com.zz.studyroom.fragment.ViewHolderBinder;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.UiTaskRunnable;

import app.viewbinding.ActInviteFillOutBinding;
import app.callback.ActivityCallbackDispatcher;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import touch.DragSwipeCallback;

import views.ViewFinder;

public class TaskGroupManageAct extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_INDEX = 0;
    public ActInviteFillOutBinding binding;

    /**
     * The same list object that the adapter holds as items, so changes made through either
     * reference are seen by both.
     */
    public ArrayList groups;
    public MixedListAdapter adapter;
    public TaskGroupDao taskGroupDao;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first; onDestroy makes the matching unregister call.
        EventBus.getDefault().register(this);
        View rootView = getLayoutInflater().inflate(R.layout.act_task_group_manage, null, false);
        // 当前查找的视图ID，找不到时用于报错
        int viewId = R.id.iv_back;
        if ((ImageView) ViewFinder.findView(viewId, rootView) != null) {
            viewId = R.id.ll_add_collection;
            LinearLayout llAddCollection = (LinearLayout) ViewFinder.findView(viewId, rootView);
            if (llAddCollection != null) {
                viewId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(viewId, rootView);
                if (recyclerView != null) {
                    viewId = R.id.tv_title;
                    if ((TextView) ViewFinder.findView(viewId, rootView) != null) {
                        LinearLayout root = (LinearLayout) rootView;
                        // Only the root, the add row and the recycler view are kept; the back icon
                        // and title are just checked for presence.
                        binding = new ActInviteFillOutBinding(root, llAddCollection, recyclerView, 10);
                        setContentView(root);


                        initTitleBar("管理项目分组");


                        taskGroupDao = AppDatabase.getInstance(this).taskGroupDao();
                        // The cast requires the DAO to return an ArrayList.
                        ArrayList tempGroups = (ArrayList) taskGroupDao.findNoDeletedNoClosed();
                        groups = tempGroups;


                        // The adapter's data and collaborators are set as fields after
                        // construction, before it is attached to the RecyclerView.
                        adapter = new MixedListAdapter(7);
                        adapter.items = groups;
                        adapter.context = this;

                        // extra receives the task DAO and state receives the group DAO.
                        adapter.extra = AppDatabase.getInstance(this).taskDao();
                        adapter.state = AppDatabase.getInstance(this).taskGroupDao();

                        ((RecyclerView) binding.rvInfo).setAdapter(adapter);
                        ((RecyclerView) binding.rvInfo).setHasFixedSize(true);


                        //设置布局管理器
                        RecyclerView.LayoutManager mLayoutManager =
                                new LinearLayoutManager(this);
                        ((RecyclerView) binding.rvInfo).setLayoutManager(mLayoutManager);

                        //拖拽
                        DragSwipeCallback dragSwipeCallback = new DragSwipeCallback(adapter);

                        // Receives drag-end notifications from the drag callback through an
                        // ActivityCallbackDispatcher bound to this activity.
                        dragSwipeCallback.dragEndListener = new ActivityCallbackDispatcher(19, TaskGroupManageAct.this);
                        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragSwipeCallback);
                        itemTouchHelper.attachToRecyclerView((RecyclerView) binding.rvInfo);
                        RecyclerView rvInfo = (RecyclerView) binding.rvInfo;
                        // The item touch listener receives the same ItemTouchHelper instance that
                        // was just attached.
                        ViewHolderBinder mRecyclerItemClickListener = new ViewHolderBinder(rvInfo, itemTouchHelper, 3);
                        rvInfo.addOnItemTouchListener(mRecyclerItemClickListener);

                        ((LinearLayout) binding.llAddCollection).setOnClickListener(this);
                        return;
                    }
                }
            }
        }
        // viewId names the first view whose lookup returned null, because each branch reassigns it
        // just before looking up.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * MAIN delivery means the no-argument Handler is created on the main thread and uses its
     * looper, so the posted runnable runs there 1000 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskGroupUpdateEvent(TaskGroupUpdateEvent event) {
        new Handler().postDelayed(new UiTaskRunnable(15, TaskGroupManageAct.this), 1000);
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters so that events stop reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_collection:

                // Logged-in users open the add screen with no extras; others see the quick-login
                // dialog instead.
                if (StudyRoomHelper.isLogin()){
                    StudyRoomHelper.startActivity(this, TaskGroupAddAct.class, null);
                } else {
                    new LoginQuickDialog(TaskGroupManageAct.this).show();
                }

                break;

        }

    }
}
