/*
 * Routes a tap on a list row's control to one of ten branches, chosen by a code given at
 * construction. Most branches build an XPopup custom popup anchored at a view from a row holder,
 * give it the row's data and, for local records, a DAO, then show it. Action 1 instead toggles a
 * plan's done state and posts an EventBus event. Every code outside 0 to 8 hands a plan collection
 * to a binding's callback. The three Object fields are cast differently in each branch, so each
 * creator must pass the types its action expects.
 */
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
import app.viewbinding.ActLockBgSettingBinding;
import org.greenrobot.eventbus.EventBus;

import java.util.Date;

public final class MorePopupClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so fixes which types owner, item and extra must have.
     */
    public final int action;
    /**
     * Usually the row's data, but for actions 0 and 7 it is the row holder and extra holds the
     * record; a wrong type throws ClassCastException only when the view is tapped.
     */
    public final Object item;
    /**
     * The adapter or binding that created the listener; its activity or context becomes the
     * popup's context.
     */
    public final Object owner;
    public final Object extra;

    /**
     * The parameters come in the order owner, item, extra, action, which differs from the field
     * order.
     */
    public MorePopupClickListener(Object owner, Object item, Object extra, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0: {
                LockRecordTimelineAdapter lockRecordTimelineAdapter = (LockRecordTimelineAdapter) owner;
                XPopup.Builder builder = new XPopup.Builder(lockRecordTimelineAdapter.activity);
                // Each tap builds a new popup, and isDestroyOnDismiss lets XPopup release it when
                // it closes.
                builder.isDestroyOnDismiss(true);
                builder.atView(((LockRecordViewHolder) item).moreView);
                builder.hasShadowBg(Boolean.FALSE);
                LockRecordMorePopup lockRecordMorePopup = new LockRecordMorePopup(lockRecordTimelineAdapter.activity);
                lockRecordMorePopup.lockRecord = (LockRecord) extra;
                lockRecordMorePopup.lockRecordDao = AppDatabase.getInstance(lockRecordTimelineAdapter.activity).lockRecordDao();
                // asCustom applies the builder's anchor, shadow and destroy settings to the popup,
                // so it has to run before show.
                builder.asCustom(lockRecordMorePopup);
                lockRecordMorePopup.show();
                return;
            }

            case 1:
                boolean loggedIn = StudyRoomHelper.isLogin();
                PlanAdapter planAdapter = (PlanAdapter) owner;
                // isLogin is checked first and || short-circuits, so getUserID is never called for
                // a logged-out user; a user whose ID differs from the plan's owner gets the same
                // toast.
                if (!loggedIn || !StudyRoomHelper.getUserID().equals(((Plan) item).getUserID())) {
                    StudyRoomHelper.showToast(planAdapter.context, "未登录或账号不符");
                    return;
                } else {
                    Plan plan = (Plan) item;
                    // Repeat plans move only from not done to done here: isDone 0 becomes 1 and a
                    // PlanRepeatSetDoneEvent carries the plan, with no done time or date set; an
                    // already done repeat plan is left unchanged with no message.
                    if (StudyRoomHelper.isRepeatPlan(plan)) {
                        if (plan.getIsDone().intValue() == 0) {
                            plan.setIsDone(1);
                            // On each path the row's style is updated from the changed plan before
                            // the event is posted.
                            planAdapter.updateItemStyle((InfoHolder) extra, plan);
                            EventBus.getDefault().post(new PlanRepeatSetDoneEvent(plan));
                            return;
                        }
                        return;
                    } else if (plan.getIsDone().intValue() == 1) {
                        plan.setIsDone(0);
                        plan.setDoneTime(null);
                        plan.setDoneDate(null);
                        planAdapter.updateItemStyle((InfoHolder) extra, plan);
                        EventBus.getDefault().post(new UpdatePlanEventForEdit(plan));
                        return;
                    } else {
                        // Example: marked done at time t, the plan gets isDone 1, doneTime t in
                        // epoch milliseconds, and doneDate CustomDate.formatDate(t).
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
                // Unlike action 1, a logged-out user or another user's plan gets no toast; the tap
                // just returns.
                if (StudyRoomHelper.isLogin() && StudyRoomHelper.getUserID().equals(((Plan) item).getUserID())) {
                    PlanDragAdapter adapter = (PlanDragAdapter) this.owner;
                    XPopup.Builder builder = new XPopup.Builder(adapter.activity);
                    builder.isDestroyOnDismiss(true);
                    builder.atView(((PlanDragItemViewHolder) extra).popupView);
                    builder.hasShadowBg(Boolean.FALSE);
                    Plan plan = (Plan) item;
                    PlanItemPopup planItemPopup = new PlanItemPopup(adapter.activity);
                    planItemPopup.plan = plan;
                    planItemPopup.planDao = AppDatabase.getInstance(adapter.activity).planDao();
                    builder.asCustom(planItemPopup);
                    planItemPopup.show();

                }
                return;

            case 3:
                PostDetailAdapter adapter3 = (PostDetailAdapter) owner;
                // The second BBSMorePopup argument goes with the setter that follows: 1 with
                // setReplyAndUser (actions 3, 6, 8), 0 with setPostAndUser (action 4), and 2 with
                // setSecondReplyAndUser (action 5).
                BBSMorePopup morePopup = new BBSMorePopup(adapter3.context, 1);
                morePopup.setReplyAndUser((ReplyAndUser) item);
                XPopup.Builder builder = new XPopup.Builder(adapter3.context);
                builder.isDestroyOnDismiss(true);
                builder.atView(((ReplyViewHolder) extra).moreIcon);
                builder.hasShadowBg(Boolean.FALSE);
                builder.asCustom(morePopup);
                morePopup.show();
                return;

            case 4:
                BbsPostAdapter adapter4 = (BbsPostAdapter) owner;
                BBSMorePopup morePopup2 = new BBSMorePopup(adapter4.activity, 0);
                morePopup2.setPostAndUser((PostAndUser) item);
                XPopup.Builder builder2 = new XPopup.Builder(adapter4.activity);
                builder2.isDestroyOnDismiss(true);
                builder2.atView(((BbsPostViewHolder) extra).moreIcon);
                builder2.hasShadowBg(Boolean.FALSE);
                builder2.asCustom(morePopup2);
                morePopup2.show();
                return;

            case 5:
                PostSecondReplyRvAdapter adapter5 = (PostSecondReplyRvAdapter) owner;
                BBSMorePopup morePopup3 = new BBSMorePopup(adapter5.context, 2);
                morePopup3.setSecondReplyAndUser((SecondReplyAndUser) item);
                XPopup.Builder builder3 = new XPopup.Builder(adapter5.context);
                builder3.isDestroyOnDismiss(true);
                builder3.atView(((SecondReplyViewHolder) extra).moreLayout);
                builder3.hasShadowBg(Boolean.FALSE);
                builder3.asCustom(morePopup3);
                morePopup3.show();
                return;

            case 6:
                SharedListAdapter adapter6 = (SharedListAdapter) owner;
                PostReply postReply = (PostReply) item;
                // A non-null PostReply is wrapped in a new ReplyAndUser holding only the reply, so
                // the popup gets the same type as in actions 3 and 8; a null reply shows a fixed
                // toast instead of a popup.
                if (postReply != null) {
                    // The owner's context must be a FragmentActivity here, or the cast throws.
                    FragmentActivity fragmentActivity = (FragmentActivity) adapter6.context;
                    BBSMorePopup morePopup4 = new BBSMorePopup(fragmentActivity, 1);
                    ReplyAndUser replyAndUser = new ReplyAndUser();
                    replyAndUser.setReply(postReply);
                    morePopup4.setReplyAndUser(replyAndUser);
                    XPopup.Builder builder4 = new XPopup.Builder((FragmentActivity) adapter6.context);
                    builder4.isDestroyOnDismiss(true);
                    builder4.atView(((UserHolder) extra).iconView);
                    builder4.hasShadowBg(Boolean.FALSE);
                    builder4.asCustom(morePopup4);
                    morePopup4.show();
                    return;
                }
                StudyRoomHelper.showToast((FragmentActivity) adapter6.context, "已举报");
                return;

            case 7:
                PlanTaskAdapter planTaskAdapter = (PlanTaskAdapter) this.owner;
                XPopup.Builder builder1 = new XPopup.Builder((FragmentActivity) planTaskAdapter.context);
                builder1.isDestroyOnDismiss(true);
                // As in action 0, the holder is in item and the TaskRecord is in extra.
                builder1.atView(((PlanItemHolder) item).icon);
                builder1.hasShadowBg(Boolean.FALSE);
                TaskRecordMorePopup taskRecordMorePopup = new TaskRecordMorePopup((FragmentActivity) planTaskAdapter.context);
                taskRecordMorePopup.record = (TaskRecord) extra;
                taskRecordMorePopup.recordDao = AppDatabase.getInstance((FragmentActivity) planTaskAdapter.context).taskRecordDao();
                builder1.asCustom(taskRecordMorePopup);
                taskRecordMorePopup.show();
                return;

            case 8:
                UserReplyRvAdapter adapter8 = (UserReplyRvAdapter) owner;
                BBSMorePopup morePopup5 = new BBSMorePopup(adapter8.context, 1);
                morePopup5.setReplyAndUser((ReplyAndUser) item);
                XPopup.Builder builder5 = new XPopup.Builder(adapter8.context);
                builder5.isDestroyOnDismiss(true);
                builder5.atView(((UserReplyViewHolder) extra).iconView);
                builder5.hasShadowBg(Boolean.FALSE);
                builder5.asCustom(morePopup5);
                morePopup5.show();
                return;

            // Every action outside 0 to 8 lands here. The owner must then be an
            // ActLockBgSettingBinding, the sidebar presenter.
            default:
                ActLockBgSettingBinding activity = (ActLockBgSettingBinding) this.owner;
                activity.callback.openPlanCollection((PlanCollection) this.item);
                ActLockBgSettingBinding.updateFilterSelection(activity, MatterFilterType.COLLECTION, (LinearLayout) this.extra);
                return;
        }
    }
}
