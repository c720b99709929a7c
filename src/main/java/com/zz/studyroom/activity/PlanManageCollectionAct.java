/*
 * Lists the user's plan collections from the local store, sorted, and lets them be reordered,
 * added, edited or removed. onCreate inflates and checks the layout, sorts the list and attaches a
 * MultiTypeAdapter plus an ItemTouchHelper whose drag-end hook is an ActionDispatcher. EventBus
 * subscribers, registered in onCreate and unregistered in onDestroy, handle add, update and delete
 * events. The update and delete handlers change the adapter list, save the row locally, send it to
 * the server and post drawer and tab refresh events. uploadCollectionSort sends each collection's
 * position to the server when a user is logged in.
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

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.adapter.MultiTypeAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.api.RequPlanCollectionListSortUpdate;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanCollectionDao;
import com.zz.studyroom.db.PlanDaoHelper;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.fenvevex.event.PlanCollectionAddEvent;
import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.PlanCollectionDeleteEvent;
import com.fenvevex.event.PlanCollectionUpdateEvent;
import com.fenvevex.event.TabPlanTopColRefreshEvent;
import com.zz.studyroom.fragment.ViewHolderBinder;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.PlanApi;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.UiTaskRunnable;

import app.widget.SortComparator;

import app.handlers.PlanCollectionCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.viewbinding.RecyclerBinding;

import org.greenrobot.eventbus.EventBus;

import touch.DragSwipeCallback;

import app.callback.ActionDispatcher;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class PlanManageCollectionAct extends BaseActivity implements View.OnClickListener {
    public RecyclerBinding binding;
    /**
     * Set as adapter.items in onCreate, so both refer to one list while neither is replaced.
     */
    public ArrayList collections;
    public MultiTypeAdapter adapter;
    public PlanCollectionDao collectionDao;
    public static final int UNUSED_INT = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectionAddEvent(PlanCollectionAddEvent event) {
        // Reacts after a 700 ms delay through a UiTaskRunnable tagged 11; the event itself is not
        // read.
        new Handler().postDelayed(new UiTaskRunnable(11, this), 700);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectionDeleteEvent(PlanCollectionDeleteEvent ev) {
        MultiTypeAdapter listAdapter = this.adapter;
        PlanCollection deleted = ev.getCollection();
        // Removes every row with the deleted id, not just the first, then redraws the whole list.
        Iterator iterator = listAdapter.items.iterator();
        while(iterator.hasNext()) {
            if(((PlanCollection)iterator.next()).getId().equals(deleted.getId())) {
                iterator.remove();
            }
        }
        listAdapter.notifyDataSetChanged();
        // needUpdate is set to 1 on the event's own collection before it is saved locally, and
        // that same object is then sent to the server.
        ev.getCollection().setNeedUpdate(1);
        this.collectionDao.update(ev.getCollection());
        PlanCollection collection = ev.getCollection();
        // Sync the deletion to the server
        synchronized(this) {
            // A PlanApi is created from the shared Retrofit instance on each call; the request is
            // signed over the collection and queued asynchronously, with PlanCollectionCallback
            // given 1 here and 0 for edits.
            PlanApi planApi = ApiHolder.apiFactory.retrofit.create(PlanApi.class);
            collection.setUserID(StudyRoomHelper.getUserId());
            RequestMsg msg = new RequestMsg();
            msg.setData(collection);
            planApi.updatePlanCollectionStatus(CommonUtils.getRequestSign(collection), msg).enqueue(new PlanCollectionCallback(this, collection, 1));
        }
        // Refresh events go out right after queuing, without waiting for the server reply.
        EventBus.getDefault().post(new DrawerRefreshEvent());
        EventBus.getDefault().post(new TabPlanTopColRefreshEvent());
    }

    /** Sends the current order of the collections to the server. */
    public final synchronized void uploadCollectionSort() {
        // Returns without sending when no user is logged in.
        if(!StudyRoomHelper.isUserLoggedIn()) {
            return;
        }

        PlanApi planapi = ApiHolder.apiFactory.retrofit.create(PlanApi.class);
        RequPlanCollectionListSortUpdate requ = new RequPlanCollectionListSortUpdate();
        // Each entry carries only id, user id and position: the third collection in the list gets
        // sortSelf 2.
        ArrayList sortList = new ArrayList();
        int i;
        for(i = 0; i < this.collections.size(); ++i) {
            PlanCollection item = new PlanCollection();
            item.setId(((PlanCollection)this.collections.get(i)).getId());
            item.setUserID(StudyRoomHelper.getUserId());
            item.setSortSelf(i);
            sortList.add(item);
        }

        requ.setCollectionList(sortList);
        requ.setUserID(StudyRoomHelper.getUserId());
        RequestMsg msg = new RequestMsg();
        msg.setData(requ);
        // The signature is computed over the request wrapper; the reply goes to a TypedApiCallback
        // tagged 9.
        planapi.updatePlanCollectionSortSelf(CommonUtils.getRequestSign(requ), msg).enqueue(new TypedApiCallback(9, this));
    }

    @Override
    public void onClick(View v) {
        // Only the add row is handled: logged-in users go to PlanAddCollectionAct, others get
        // LoginQuickDialog.
        if(v.getId() == R.id.ll_add_collection) {
            if(StudyRoomHelper.isUserLoggedIn()) {
                StudyRoomHelper.startActivityFromContext(this, PlanAddCollectionAct.class, null);
            } else {
                new LoginQuickDialog(this).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        // Registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        View view = this.getLayoutInflater().inflate(R.layout.act_plan_manage_collection, null, false);
        // Each required view is looked up in turn and id tracks the one being checked, so the
        // exception at the end names the first missing view.
        int id = R.id.iv_back;
        if(((ImageView)ViewFinder.findChildView(id, view)) != null) {
            id = R.id.ll_add_collection;
            LinearLayout ll_add_coll = (LinearLayout)ViewFinder.findChildView(id, view);
            if(ll_add_coll != null) {
                id = R.id.recycler_view;
                RecyclerView recycler = (RecyclerView)ViewFinder.findChildView(id, view);
                if(recycler != null) {
                    id = R.id.tv_title;
                    if(((TextView)ViewFinder.findChildView(id, view)) != null) {
                        // The back icon and title are only checked for presence; the binding keeps
                        // the root, the add row and the list.
                        LinearLayout ll = (LinearLayout)view;
                        this.binding = new RecyclerBinding(ll, ll_add_coll, recycler);
                        this.setContentView(ll);
                        this.initTitleBar("管理清单");
                        this.collectionDao = AppDatabase.getInstance(this).planCollectionDao();
                        // Collections are sorted with SortComparator(3) before the adapter sees
                        // them.
                        this.collections = PlanDaoHelper.getCollectionList(this);
                        Collections.sort(this.collections, new SortComparator(3));
                        this.adapter = new MultiTypeAdapter(1);
                        this.adapter.items = this.collections;
                        this.adapter.activity = this;
                        this.binding.list.setAdapter(this.adapter);
                        this.binding.list.setHasFixedSize(true);
                        this.binding.list.setLayoutManager(new LinearLayoutManager(this));
                        // The drag callback wraps the adapter, and its drag-end listener is an
                        // ActionDispatcher tagged 8.
                        DragSwipeCallback callback = new DragSwipeCallback(this.adapter);
                        callback.dragEndListener = new ActionDispatcher(8, this);
                        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
                        touchHelper.attachToRecyclerView(this.binding.list);
                        // The item-touch listener gets both the list and the touch helper.
                        this.binding.list.addOnItemTouchListener(new ViewHolderBinder(this.binding.list, touchHelper, 2));
                        // Clicks on binding.container reach onClick, which acts only on the
                        // ll_add_collection id.
                        this.binding.container.setOnClickListener(this);
                        return;
                    }
                }
            }
        }

        // Reached only when a lookup returns null; getResourceName turns the tracked id into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planCollectionUpdateEvent(PlanCollectionUpdateEvent ev) {
        MultiTypeAdapter listAdapter = this.adapter;
        PlanCollection updated = ev.getCollection();
        // Replaces only the first row with a matching id and redraws that row alone, unlike the
        // delete path.
        for(int i = 0; i < listAdapter.items.size(); i++) {
            if(((PlanCollection)listAdapter.items.get(i)).getId().equals(updated.getId())) {
                listAdapter.items.set(i, updated);
                listAdapter.notifyItemChanged(i);
                break;
            }
        }
        // Then the same save-and-send sequence as delete follows, using the edit endpoint and
        // callback value 0.
        ev.getCollection().setNeedUpdate(1);
        this.collectionDao.update(ev.getCollection());
        PlanCollection collection = ev.getCollection();
        // Sync the update to the server
        synchronized(this) {
            PlanApi planApi = ApiHolder.apiFactory.retrofit.create(PlanApi.class);
            collection.setUserID(StudyRoomHelper.getUserId());
            RequestMsg msg = new RequestMsg();
            msg.setData(collection);
            planApi.updatePlanCollectionByEdit(CommonUtils.getRequestSign(collection), msg).enqueue(new PlanCollectionCallback(this, collection, 0));
        }
        // Drawer and tab refresh events follow at once, as on delete.
        EventBus.getDefault().post(new DrawerRefreshEvent());
        EventBus.getDefault().post(new TabPlanTopColRefreshEvent());
    }
}
