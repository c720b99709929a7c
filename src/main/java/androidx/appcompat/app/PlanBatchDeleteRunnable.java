package androidx.appcompat.app;

import com.zz.studyroom.activity.PlanBatchEditAct;
import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;

/**
 * Kind 6: the batch-edit screen deletes the selected plans (a soft delete: flagged deleted and
 * needing update), then refreshes (PlanBatchEditAct, plans).
 */
public final class PlanBatchDeleteRunnable implements Runnable {
    public final Object screen;
    public final Object plans;
    public final int kind;

    public PlanBatchDeleteRunnable(Object screen, Object plans, int kind) {
        this.screen = screen;
        this.plans = plans;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlanBatchEditAct act = (PlanBatchEditAct) screen;
        for (Plan plan : (ArrayList<Plan>) plans) {
            plan.setIsDeleted(1);
            plan.setNeedUpdate(1);
            act.planDao.updatePlan(plan);
        }
        act.finishBatchOperation("已删除");
    }
}
