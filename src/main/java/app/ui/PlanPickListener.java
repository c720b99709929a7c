/*
 * Callback that receives a single picked Plan.
 */
package app.ui;

import com.zz.studyroom.bean.Plan;

public interface PlanPickListener {
    void onPlanPicked(Plan p);
}
