package com.zz.studyroom.rsq.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;

import java.util.ArrayList;
import java.util.List;

/**
 * One week row of the month view holding that week's plans in list order; drag-sort callers check
 * positions and finished plans through it and save the new order with planDao.
 */
public class WeekItemLayout extends LinearLayout {
    public final List<Plan> plans = new ArrayList<>();
    public final PlanDao planDao;

    public WeekItemLayout(Context context) {
        super(context);
        planDao = AppDatabase.getInstance(context).planDao();
    }

    public static boolean isValidPosition(WeekItemLayout layout, int position) {
        return position >= 0 && position < layout.plans.size();
    }

    public static boolean isInRange(WeekItemLayout layout, int position) {
        return isValidPosition(layout, position);
    }

    public static boolean isCompletedPlan(WeekItemLayout layout, Plan plan) {
        return plan != null && Integer.valueOf(1).equals(plan.getIsDone());
    }

    public static boolean isPlanFinished(WeekItemLayout layout, Plan plan) {
        return isCompletedPlan(layout, plan);
    }
}
