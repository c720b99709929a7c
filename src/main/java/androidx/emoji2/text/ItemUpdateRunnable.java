package androidx.emoji2.text;

import android.graphics.drawable.Drawable;

import app.core.AppCore;
import app.handlers.LockingTintTask;

import com.zz.studyroom.activity.LockWhiteListManageAct;
import com.zz.studyroom.activity.PlanBatchEditAct;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.utils.CommonUtils;

import java.util.ArrayList;

/**
 * The app's runnables kept under this name; kind picks the one that runs. 2: a white-list app's
 * loaded icon is shown (LockingTintTask, AppInfo, Drawable); 3: the batch-edit screen moves the
 * selected plans to a date (PlanBatchEditAct, yyyy-MM-dd, plans); 4: it moves them to a collection,
 * none for null (AppCore holding the screen, plans, PlanCollection).
 */
public final class ItemUpdateRunnable implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public ItemUpdateRunnable(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                ((AppInfo) b).setAppIcon((Drawable) c);
                ((LockWhiteListManageAct) ((LockingTintTask) a).target).appAdapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                PlanBatchEditAct act = (PlanBatchEditAct) a;
                String day = (String) b;
                for (Plan plan : (ArrayList<Plan>) c) {
                    plan.setStartDate(day);
                    // A set time of day stays the same on the new date; null or 0 means none.
                    if (plan.getStartTime() != null && plan.getStartTime() != 0L) plan.setStartTime(CommonUtils.shiftTimeToDate(plan.getStartTime(), day));
                    if (plan.getEndTime() != null && plan.getEndTime() != 0L) plan.setEndTime(CommonUtils.shiftTimeToDate(plan.getEndTime(), day));
                    plan.setNeedUpdate(1);
                    act.planDao.updatePlan(plan);
                }
                act.finishBatchOperation("已修改日期");
                break;
            }
            default: {
                PlanBatchEditAct act = (PlanBatchEditAct) ((AppCore) a).secondary;
                PlanCollection collection = (PlanCollection) c;
                for (Plan plan : (ArrayList<Plan>) b) {
                    plan.setCollectionID(collection == null ? null : collection.getId());
                    plan.setNeedUpdate(1);
                    act.planDao.updatePlan(plan);
                }
                act.finishBatchOperation("已修改分组");
            }
        }
    }
}
