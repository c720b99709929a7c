/*
 * Attached popup menu of actions for one plan: open lock settings for it, copy it to today, pass
 * it to CommonUtils.openAppMarket with today's date, mark it abandoned, or ask to delete it. The
 * caller assigns the public plan field before any row can be clicked, and onCreate only wires the
 * five rows to onClick. The copy path inserts a new row through AppDatabase and then notifies
 * widgets and posts refresh events on EventBus. The abandon path only edits the plan object and
 * posts it. Every click dismisses the popup at the end of onClick.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
import com.fenvevex.event.EmptyHolder;
import com.fenvevex.event.PlanFragRefreshEvent;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.fenvevex.event.UpdatePlanEventForEdit;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.UuidUtil;

import app.listeners.ClickDispatcher;
import app.widget.WidgetHelper;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PlanItemPopup extends AttachPopupView implements View.OnClickListener {

    public LinearLayout llToLock;
    public LinearLayout llCopyToToday;
    public LinearLayout llMoveToToday;
    public LinearLayout llAbandon;
    public LinearLayout llDelete;
    /**
     * Plan the actions work on; onClick reads it, so the caller must set it before a row is
     * tapped, otherwise the copy, abandon and delete branches dereference null.
     */
    public Plan plan;
    public PlanDao planDao;

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_plan_item_more;
    }

    @Override
    public final void onCreate() {
        llToLock = findViewById(R.id.ll_to_lock);
        llCopyToToday = findViewById(R.id.ll_copy_to_today);
        llMoveToToday = findViewById(R.id.ll_move_to_today);
        llAbandon = findViewById(R.id.ll_abandon);
        llDelete = findViewById(R.id.ll_delete);

        llToLock.setOnClickListener(this);
        llCopyToToday.setOnClickListener(this);
        llMoveToToday.setOnClickListener(this);
        llAbandon.setOnClickListener(this);
        llDelete.setOnClickListener(this);
    }

    public PlanItemPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void onClick(View v) {

        // 获取当前点击对应的Plan对象
        Plan tempPlan = plan;
        if (v.getId() == R.id.ll_to_lock) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("PLAN", tempPlan);
            // The lock settings screen receives the whole plan as a Serializable under the key
            // PLAN.
            StudyRoomHelper.startActivityFromContext(getContext(), LockSettingAct.class, bundle);
        } else if (v.getId() == R.id.ll_copy_to_today) {
            // 复制到今天为付费功能，需要用户是VIP或者新用户30天内才能进行：
            if (!StudyRoomHelper.isUserCreatedWithinDays(30) && !StudyRoomHelper.isVipActive()) {
                // 首先跳转到充值页面
                StudyRoomHelper.startActivityFromContext(getContext(), VipChargeActivity.class, null);
                // 然后Toast一下显示消息
                StudyRoomHelper.showLongToast(getContext(), "复制功能为会员独享（您已过新用户30天体验期）");
            } else {
                // 取今天的日期
                String today = CustomDate.today();
                // 按原样复制一份信息：
                Context context = getContext();
                // new 一个新的 Plan 对象，用来承载复制后的字段：
                Plan newPlan = new Plan();
                // 把原来的Plan字段都填充进去（包括userID，title，imgList等等以及倒计时时长）；此外，需要把startTime和endTime，转换成今天的时间
                newPlan.setUserID(tempPlan.getUserID());
                newPlan.setTitle(tempPlan.getTitle());
                newPlan.setContent(tempPlan.getContent());
                newPlan.setImgList(tempPlan.getImgList());
                newPlan.setStartDate(today);
                // 对startTime的处理：
                if (tempPlan.getStartTime() != null && tempPlan.getStartTime() != 0L) {
                    // CommonUtils.shiftTimeToDate moves the original's clock time onto today's
                    // date; a null or zero time counts as unset and keeps the new Plan's default.
                    newPlan.setStartTime(CommonUtils.shiftTimeToDate(tempPlan.getStartTime(), today));
                }
                // 对endTime的处理：
                if (tempPlan.getEndTime() != null && tempPlan.getEndTime() != 0L) {
                    newPlan.setEndTime(CommonUtils.shiftTimeToDate(tempPlan.getEndTime(), today));
                }
                // 其他字段的处理
                newPlan.setLockMinute(tempPlan.getLockMinute());
                newPlan.setSortInDate(tempPlan.getSortInDate());
                newPlan.setCollectionID(tempPlan.getCollectionID());
                newPlan.setParentID(tempPlan.getParentID());
                newPlan.setChildCount(tempPlan.getChildCount());
                newPlan.setRemindList(tempPlan.getRemindList());
                // 复制重复任务的标志
                newPlan.setRepeatFlag(tempPlan.getRepeatFlag());
                newPlan.setRepeatPlanID(tempPlan.getRepeatPlanID());

                // 新计划的状态字段都初始化为默认值
                newPlan.setNeedUpdate(1);
                newPlan.setIsDone(0);
                newPlan.setIsDeleted(0);
                // The UUID is ensured before the insert so the stored row carries one; fields not
                // set above keep Plan's defaults.
                UuidUtil.ensureUuid(newPlan);
                // 把新计划存到数据库
                Long planLid = AppDatabase.getInstance(context).planDao().insertPlan(newPlan);
                // insertPlan returns the generated local ID, which is written back onto newPlan so
                // notifyPlanSaved sees the stored row's ID.
                newPlan.setLocalID(planLid);
                CommonUtils.notifyPlanSaved(context, newPlan);
                // After saving, listeners are told in this order: an EmptyHolder event, all
                // widgets through WidgetHelper, then the plan fragment and plan tab refresh
                // events.
                EventBus.getDefault().post(new EmptyHolder());
                WidgetHelper.notifyAllWidgets(context);
                EventBus.getDefault().post(new PlanFragRefreshEvent());
                EventBus.getDefault().post(new TabPlanRefreshEvent());
            }
        } else if (v.getId() == R.id.ll_move_to_today) {
            CommonUtils.openAppMarket(getContext(), tempPlan, CustomDate.today(), false);
        } else if (v.getId() == R.id.ll_abandon) {
            Date now = new Date();
            // The plan is edited in place with the current time in milliseconds, and this branch
            // writes nothing to the database itself; the change leaves the popup only as an
            // UpdatePlanEventForEdit.
            tempPlan.setIsAbandon(1);
            tempPlan.setAbandonTime(now.getTime());
            EventBus.getDefault().post(new UpdatePlanEventForEdit(tempPlan));
            StudyRoomHelper.showShortToast(getContext(), "已标记为放弃");
        } else if (v.getId() == R.id.ll_delete) {
            // 点击删除按钮后出现对话框进行确认：
            ClickDispatcher toDelete = new ClickDispatcher(7, this);
            // Nothing is deleted in this branch: the plan title is shown in a confirmation dialog
            // that receives the ClickDispatcher, and this popup is dismissed right below.
            StudyRoomHelper.showConfirmDialog(getContext(), null, toDelete, "删除此计划？", tempPlan.getTitle(), "删除");
        }
        // Every branch reaches this, including the VIP redirect, so the popup closes even when an
        // activity or dialog was opened.
        dismiss();
    }
}
