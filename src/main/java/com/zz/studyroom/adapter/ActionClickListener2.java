package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.ReplyAndUser;
import com.zz.studyroom.bean.SecondReplyAndUser;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.dialog.BBSMorePopup;
import com.zz.studyroom.dialog.LockRecordMorePopup;
import com.zz.studyroom.dialog.PlanItemPopup;
import com.zz.studyroom.dialog.TaskRecordMorePopup;
import com.fenvevex.event.PlanRepeatSetDoneEvent;
import com.fenvevex.event.UpdatePlanEventForEdit;
import com.zz.studyroom.fragment.MatterFilterType;
import com.zz.studyroom.utils.StudyRoomHelper;
import app.binding2.ActLockBgSettingBinding;
import callback.PlanCollectionCallback;
import org.greenrobot.eventbus.EventBus;
import popupconfig.PopupOptions;

import java.util.Date;

/**
 * Shared click listener. action selects a branch and fixes how owner, item and extra are cast.
 * Wrong argument types fail with ClassCastException on click, not at construction.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object item;
    public final Object owner;
    public final Object extra;

    public ActionClickListener2(Object owner, Object item, Object extra, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {

        // The roles of item and extra vary. In actions 0 and 7, item is the view holder and extra
        // the record. Elsewhere, item is the data and extra the holder or layout.
        Object item = this.item;
        Object extra = this.extra;
        switch (action) {
            // Every popup branch sets the same options: destroyed on dismiss, anchored to the
            // row's more view or icon, and no shadow behind it.
            case 0: {
                LockRecordTimelineAdapter lockRecordTimelineAdapter = (LockRecordTimelineAdapter) owner;
                XPopup.Builder builder = new XPopup.Builder(lockRecordTimelineAdapter.activity);
                PopupOptions options = builder.a;
                options.isDestroyOnDismiss = true;
                options.atView = ((LockRecordViewHolder) item).moreView;
                options.hasShadowBg = Boolean.FALSE;
                LockRecordMorePopup lockRecordMorePopup = new LockRecordMorePopup(lockRecordTimelineAdapter.activity);
                lockRecordMorePopup.lockRecord = (LockRecord) extra;
                // The popup gets its record and DAO before it is shown.
                lockRecordMorePopup.lockRecordDao = AppDatabase.getInstance(lockRecordTimelineAdapter.activity).lockRecordDao();
                builder.a(lockRecordMorePopup);
                lockRecordMorePopup.o();
                return;
            }

            case 1:
                boolean loggedIn = StudyRoomHelper.isLogin();
                PlanAdapter planAdapter = (PlanAdapter) owner;
                // The short-circuit keeps getUserID from running when logged out. Only the plan's
                // owner may toggle it; anyone else gets a toast.
                if (!loggedIn || !StudyRoomHelper.getUserID().equals(((Plan) item).getUserID())) {
                    StudyRoomHelper.showToast(planAdapter.context, "未登录或账号不符");
                    return;
                } else {
                    Plan plan = (Plan) item;
                    // Repeating plans can only be marked done here. Clicking an already-done
                    // repeating plan does nothing.
                    if (StudyRoomHelper.isRepeatPlan(plan)) {
                        // getIsDone is unboxed, so it must be non-null.
                        if (plan.getIsDone().intValue() == 0) {
                            plan.setIsDone(1);
                            // The row is restyled before the event is posted, so it changes at
                            // once.
                            planAdapter.updateItemStyle((InfoHolder) extra, plan);
                            EventBus.getDefault().post(new PlanRepeatSetDoneEvent(plan));
                            return;
                        }
                        return;
                    } else if (plan.getIsDone().intValue() == 1) {
                        plan.setIsDone(0);
                        // Undoing clears both done fields so they stay null together.
                        plan.setDoneTime(null);
                        plan.setDoneDate(null);
                        planAdapter.updateItemStyle((InfoHolder) extra, plan);
                        EventBus.getDefault().post(new UpdatePlanEventForEdit(plan));
                        return;
                    } else {
                        // One Date feeds both fields, so the timestamp and the formatted date
                        // describe the same moment.
                        Date date = new Date();
                        plan.setIsDone(1);
                        plan.setDoneTime(Long.valueOf(date.getTime()));
                        plan.setDoneDate(CustomDate.formatDate(date));
                        planAdapter.updateItemStyle((InfoHolder) extra, plan);
                        EventBus.getDefault().post(new UpdatePlanEventForEdit(plan));
                        return;
                    }
                }

            case 2:
                // This uses the same owner check as action 1, but a failed check does nothing,
                // with no toast.
                if (StudyRoomHelper.isLogin() && StudyRoomHelper.getUserID().equals(((Plan) item).getUserID())) {
                    PlanDragAdapter adapter = (PlanDragAdapter) this.owner;
                    XPopup.Builder builder = new XPopup.Builder(adapter.activity);
                    PopupOptions options = builder.a;
                    options.isDestroyOnDismiss = true;
                    options.atView = ((PlanChildViewHolder) extra).moreView;
                    options.hasShadowBg = Boolean.FALSE;
                    Plan plan = (Plan) item;
                    PlanItemPopup planItemPopup = new PlanItemPopup(adapter.activity);
                    planItemPopup.plan = plan;
                    planItemPopup.planDao = AppDatabase.getInstance(adapter.activity).planDao();
                    builder.a(planItemPopup);
                    planItemPopup.o();

                }
                return;

            case 3:
                PostDetailAdapter adapter3 = (PostDetailAdapter) owner;
                // The int given to BBSMorePopup matches the setter used: 0 with a post, 1 with a
                // reply, 2 with a second-level reply.
                BBSMorePopup morePopup = new BBSMorePopup(adapter3.activity, 1);
                morePopup.setReplyAndUser((ReplyAndUser) item);
                XPopup.Builder builder = new XPopup.Builder(adapter3.activity);
                PopupOptions options4 = builder.a;
                options4.isDestroyOnDismiss = true;
                options4.atView = ((ReplyViewHolder) extra).moreIcon;
                options4.hasShadowBg = Boolean.FALSE;
                builder.a(morePopup);
                morePopup.o();
                return;

            case 4:
                BbsPostAdapter adapter4 = (BbsPostAdapter) owner;
                BBSMorePopup morePopup2 = new BBSMorePopup(adapter4.activity, 0);
                morePopup2.setPostAndUser((PostAndUser) item);
                XPopup.Builder builder2 = new XPopup.Builder(adapter4.activity);
                PopupOptions options5 = builder2.a;
                options5.isDestroyOnDismiss = true;
                options5.atView = ((BbsPostViewHolder) extra).moreIcon;
                options5.hasShadowBg = Boolean.FALSE;
                builder2.a(morePopup2);
                morePopup2.o();
                return;

            case 5:
                PostSecondReplyRvAdapter adapter5 = (PostSecondReplyRvAdapter) owner;
                BBSMorePopup morePopup3 = new BBSMorePopup(adapter5.context, 2);
                morePopup3.setSecondReplyAndUser((SecondReplyAndUser) item);
                XPopup.Builder builder3 = new XPopup.Builder(adapter5.context);
                PopupOptions options6 = builder3.a;
                options6.isDestroyOnDismiss = true;
                options6.atView = ((SecondReplyViewHolder) extra).moreView;
                options6.hasShadowBg = Boolean.FALSE;
                builder3.a(morePopup3);
                morePopup3.o();
                return;

            case 6:
                MultiTypeAdapter2 adapter6 = (MultiTypeAdapter2) owner;
                PostReply postReply = (PostReply) item;
                // A null reply shows a fixed toast text instead of the popup.
                if (postReply != null) {
                    // The adapter's context must be a FragmentActivity, since this branch and
                    // action 7 cast it.
                    FragmentActivity fragmentActivity = (FragmentActivity) adapter6.context;
                    BBSMorePopup morePopup4 = new BBSMorePopup(fragmentActivity, 1);
                    // Only the reply is set on the wrapper; its user stays unset.
                    ReplyAndUser replyAndUser = new ReplyAndUser();
                    replyAndUser.setReply(postReply);
                    morePopup4.setReplyAndUser(replyAndUser);
                    XPopup.Builder builder4 = new XPopup.Builder((FragmentActivity) adapter6.context);
                    PopupOptions options7 = builder4.a;
                    options7.isDestroyOnDismiss = true;
                    options7.atView = ((UserHolder) extra).iconView;
                    options7.hasShadowBg = Boolean.FALSE;
                    builder4.a(morePopup4);
                    morePopup4.o();
                    return;
                }
                StudyRoomHelper.showToast((FragmentActivity) adapter6.context, "已举报");
                return;

            case 7:
                PlanTaskAdapter planTaskAdapter = (PlanTaskAdapter) this.owner;
                XPopup.Builder builder1 = new XPopup.Builder((FragmentActivity) planTaskAdapter.context);
                PopupOptions options2 = builder1.a;
                options2.isDestroyOnDismiss = true;
                options2.atView = ((PlanItemViewHolder2) item).icon;
                options2.hasShadowBg = Boolean.FALSE;
                TaskRecordMorePopup taskRecordMorePopup = new TaskRecordMorePopup((FragmentActivity) planTaskAdapter.context);
                taskRecordMorePopup.taskRecord = (TaskRecord) extra;
                taskRecordMorePopup.recordDao = AppDatabase.getInstance((FragmentActivity) planTaskAdapter.context).taskRecordDao();
                builder1.a(taskRecordMorePopup);
                taskRecordMorePopup.o();
                return;

            case 8:
                UserReplyRvAdapter adapter8 = (UserReplyRvAdapter) owner;
                BBSMorePopup morePopup5 = new BBSMorePopup(adapter8.context, 1);
                morePopup5.setReplyAndUser((ReplyAndUser) item);
                XPopup.Builder builder5 = new XPopup.Builder(adapter8.context);
                PopupOptions options8 = builder5.a;
                options8.isDestroyOnDismiss = true;
                options8.atView = ((ReplyViewHolder2) extra).iconView;
                options8.hasShadowBg = Boolean.FALSE;
                builder5.a(morePopup5);
                morePopup5.o();
                return;

            // Every action outside 0 to 8 lands here. The owner must then be an
            // ActLockBgSettingBinding whose callback is a PlanCollectionCallback.
            default:
                ActLockBgSettingBinding activity = (ActLockBgSettingBinding) this.owner;
                ((PlanCollectionCallback) activity.callback).onCollectionSelected((PlanCollection) this.item);
                // The callback runs before the collection filter entry is highlighted.
                ActLockBgSettingBinding.updateFilterSelection(activity, MatterFilterType.COLLECTION, (LinearLayout) this.extra);
                return;
        }
    }
}
