/*
 * Dispatches one click on kind, casting target to whatever that kind's creator passed; a kind with
 * no case falls to the default and does nothing. Several local deletions follow one pattern: set
 * isDeleted and needUpdate, write through a DAO, post EventBus events so other screens refresh,
 * then start a sync. Server actions (kinds 22 and 28) build a payload, sign it with
 * CommonUtils.getSign, wrap it in a RequestMsg and enqueue it with a TypedApiCallback whose own
 * kind handles the answer.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.calendar.MatterStatusHolder;

import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.PlanCollectionDeleteEvent;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.fenvevex.event.TaskGroupUpdateEvent;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.UpdatePlanEventForEdit;
import com.zz.studyroom.activity.LockBgSettingAct;
import com.zz.studyroom.activity.PlanAbandonActivity;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.activity.PlanIsDoneActivity;
import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.activity.ReplyEditAct;
import com.zz.studyroom.activity.RoomJoinedSortAct;
import com.zz.studyroom.activity.RoomPublicDetailAct;
import com.zz.studyroom.activity.RoomUserAct;
import com.zz.studyroom.activity.SettingAct;
import com.zz.studyroom.activity.TargetActivity;
import com.zz.studyroom.activity.UserDeleteAct;
import com.zz.studyroom.activity.UserEditActivity;
import com.zz.studyroom.adapter.BbsPostAdapter;
import com.zz.studyroom.adapter.PostSecondReplyRvAdapter;
import com.zz.studyroom.adapter.CollectionClickListener;
import com.zz.studyroom.adapter.TaskGroupClickListener;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RequRoomJoin;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TargetDao;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.zz.studyroom.fragment.ExpandableMatterAdapter;
import com.zz.studyroom.fragment.MatterFilterType;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.LockRecordSyncUtil;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.PostSyncUtil;
import com.zz.studyroom.utils.RoomPublicApi;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TaskSyncUtil;
import com.zz.studyroom.utils.UserApi;

import expandable.ExpandableItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Click listener shared by many screens; kind picks what a click does to target. Most kinds are
 * the confirm button of a confirmation dialog.
 */
public final class SharedClickListener implements View.OnClickListener {
    /**
     * Chooses the case in onClick and so fixes the runtime type target must have; a mismatched
     * pair throws ClassCastException only when clicked.
     */
    public final int kind;
    public final Object target;

    public SharedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2: { // matter status row: expand or collapse its group
                MatterStatusHolder holder = (MatterStatusHolder) target;
                ExpandableMatterAdapter adapter = holder.fragment;
                // The cast through Object compiles whatever matter is declared as; at run time it
                // must be an ExpandableItem.
                ExpandableItem item = (ExpandableItem) (Object) holder.matter;
                // A toggle: an expanded group collapses at the holder's position, a collapsed one
                // expands there.
                if (item.isExpanded()) {
                    adapter.collapse(item, holder.position, true);
                } else {
                    adapter.expand(item, holder.position);
                }
                break;
            }
            case 7: { // delete a plan from the list; storing it is left to the edit event's handler
                // Only isDeleted changes before the event, and the event carries this same Plan
                // instance.
                Plan plan = (Plan) target;
                plan.setIsDeleted(1);
                EventBus.getDefault().post(new UpdatePlanEventForEdit(plan));
                break;
            }
            case 8: { // delete a collection; PlanManageCollectionAct stores and syncs it
                // The collection comes from the row's click listener, so the row that opened the
                // dialog is the one deleted.
                PlanCollection collection = ((CollectionClickListener) target).collection;
                collection.setIsDeleted(1);
                EventBus.getDefault().post(new PlanCollectionDeleteEvent(collection));
                break;
            }
            case 9:  // reply like: the tree holds no like request, so this click is only consumed
                break;
            case 10: // a post's or second-level reply's user name or photo opens the profile, as
            case 11: // UserEditClickListener does for the rows of PostDetailAdapter
                // Kind 10 starts from the post adapter's activity, kind 11 from the second-reply
                // adapter's context; the null bundle passes no extras.
                StudyRoomHelper.startActivityFromContext(kind == 10 ? ((BbsPostAdapter) target).activity : ((PostSecondReplyRvAdapter) target).context, UserEditActivity.class, null);
                break;
            case 12: { // delete a task group together with its tasks
                TaskGroupClickListener listener = (TaskGroupClickListener) target;
                Context context = listener.adapter.context;
                // The group and then its tasks are written one at a time on the click's thread;
                // the events fire only after every write.
                AppDatabase db = AppDatabase.getInstance(context);
                TaskGroup group = listener.group;
                group.setIsDeleted(1);
                group.setNeedUpdate(1);
                db.taskGroupDao().update(group);
                TaskDao taskDao = db.taskDao();
                // Tasks are found by the group's id; a group with no tasks still gets its own
                // flag, both events and the sync.
                for (Task task : taskDao.getAllByGroupID(group.getId())) {
                    task.setIsDeleted(1);
                    task.setNeedUpdate(1);
                    taskDao.updateTask(task);
                }
                EventBus.getDefault().post(new TaskGroupUpdateEvent());
                EventBus.getDefault().post(new TaskRefreshEvent());
                // The sync is scheduled last, once every flagged row is stored.
                TaskSyncUtil.scheduleSync(context);
                break;
            }
            case 14:
                ((LockBgSettingAct) target).finish();
                break;
            case 16: { // delete every abandoned plan under the current filter
                PlanAbandonActivity act = (PlanAbandonActivity) target;
                act.deletePlans(act.queryPlans(0, Integer.MAX_VALUE));
                break;
            }
            case 17: { // onDestroy stores the deleted plan, posts it and syncs
                PlanEditAct act = (PlanEditAct) target;
                // The flag must be set before finish, since onDestroy reads act.plan.
                act.plan.setIsDeleted(1);
                act.finish();
                break;
            }
            case 18: { // clear every done plan under the current filter
                PlanIsDoneActivity act = (PlanIsDoneActivity) target;
                List<Plan> plans;
                // The filter picks the DAO query: uncataloged done plans, done plans of the
                // collection shown, or all done plans; only TODAY narrows that full list further
                // in memory, and any other filter value clears it whole.
                if (act.filterType == MatterFilterType.UN_CATALOGED.getValue()) {
                    plans = act.planDao.getAllIsDonePlanUnCataloged(0, Integer.MAX_VALUE);
                } else if (act.filterType == MatterFilterType.COLLECTION.getValue()) {
                    plans = act.planDao.getAllIsDonePlanWithCollectionID(0, Integer.MAX_VALUE, act.planCollection.getId());
                } else {
                    plans = act.planDao.getAllIsDonePlan(0, Integer.MAX_VALUE);
                    if (act.filterType == MatterFilterType.TODAY.getValue()) {
                        plans = PlanIsDoneActivity.filterTodayPlans(new ArrayList(plans));
                    }
                }
                // Each plan is soft-deleted and written on its own; an empty list goes straight to
                // the refresh events.
                for (Plan plan : plans) {
                    plan.setIsDeleted(1);
                    plan.setNeedUpdate(1);
                    act.planDao.updatePlan(plan);
                }
                EventBus.getDefault().post(new TabPlanRefreshEvent());
                EventBus.getDefault().post(new DrawerRefreshEvent());
                PlanSyncUtil.triggerSync(act.getApplicationContext());
                // The screen reloads its own list after the events and the sync request.
                act.loadPlans(true);
                break;
            }
            case 19: // emoji panel's delete key removes one character before the cursor
                // Only a key-down is sent and the EditText's own key handling deletes, so with the
                // cursor at 0 and nothing selected the text stays the same.
                deleteBack(((ReplyAddAct) target).binding.editContent);
                break;
            case 20:
                deleteBack(((ReplyEditAct) target).binding.editor);
                break;
            case 21: { // the empty text retries, or asks to log in first
                RoomJoinedSortAct act = (RoomJoinedSortAct) target;
                // Reloads only for a logged-in user; otherwise the quick login dialog opens and
                // nothing is loaded.
                if (StudyRoomHelper.isUserLoggedIn()) {
                    act.loadJoinedRooms();
                } else {
                    new LoginQuickDialog(act).show();
                }
                break;
            }
            case 22: { // leave the public study room
                RoomPublicDetailAct act = (RoomPublicDetailAct) target;
                RoomPublicApi api = ApiHolder.apiFactory.retrofit.create(RoomPublicApi.class);
                RequRoomJoin requRoomJoin = new RequRoomJoin();
                // The invoking user and the join's user are both the current user, so the user
                // leaves on their own behalf from the room shown.
                requRoomJoin.setInvokeUserID(StudyRoomHelper.getUserId());
                RoomJoin roomJoin = new RoomJoin();
                roomJoin.setUserID(StudyRoomHelper.getUserId());
                roomJoin.setRoomID(act.room.getRoomID());
                requRoomJoin.setRoomJoin(roomJoin);
                RequestMsg msg = new RequestMsg();
                msg.setData(requRoomJoin);
                // The click changes no local state; TypedApiCallback kind 12 on the activity
                // handles the server's answer.
                api.exitRoom(CommonUtils.getSign(requRoomJoin), msg).enqueue(new TypedApiCallback(12, act));
                break;
            }
            case 23:
                ((RoomUserAct) target).finish();
                break;
            case 24: { // pull every record again from the server
                SettingAct act = (SettingAct) target;
                Context context = act.getApplicationContext();
                // Cursors are reset before any sync is started, so no sync begins from the old
                // cursors.
                StudyRoomHelper.resetPullCursors();
                PlanSyncUtil.triggerSync(context);
                TaskSyncUtil.scheduleSync(context);
                LockRecordSyncUtil.requestSync(context);
                PostSyncUtil.scheduleSync(context);
                StudyRoomHelper.showShortToast(act, "正在从服务器拉取数据");
                break;
            }
            case 26: { // delete the target shown and leave without saving it again
                TargetActivity act = (TargetActivity) target;
                // Only an existing target is deleted by its id; for a new one the database is left
                // alone.
                if (!act.isCreateNew) {
                    TargetDao.getInstance(act).deleteTarget(act.targetBean.getTargetId());
                }
                // Set before finish so the activity's exit path sees it and does not store the
                // target again.
                act.skipSave = true;
                EventBus.getDefault().post(new com.fenvevex.event.PlaceholderEvent());
                act.finish();
                break;
            }
            case 28: { // delete the account on the server
                UserDeleteAct act = (UserDeleteAct) target;
                UserApi api = ApiHolder.apiFactory.retrofit.create(UserApi.class);
                User user = new User();
                // Only the user id is filled; this User is both the signed payload and the message
                // data.
                user.setUserID(StudyRoomHelper.getUserId());
                RequestMsg msg = new RequestMsg();
                msg.setData(user);
                // Nothing local is removed here; TypedApiCallback kind 15 on the activity handles
                // the answer.
                api.deleteUser(CommonUtils.getSign(user), msg).enqueue(new TypedApiCallback(15, act));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shared by kinds 19 and 20, so both reply editors delete the same way.
     */
    private static void deleteBack(EditText editText) {
        // This KeyEvent constructor gives an event with no repeat count and no meta state.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}
