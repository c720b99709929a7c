/*
 * Callback notified with a PlanCollection whenever one changes.
 */
package app.ui;

import com.zz.studyroom.bean.PlanCollection;

public interface PlanCollectionListener {

	void onPlanCollectionChanged(PlanCollection collection);
}
