/*
 * Carries a list of plans, and its equality and hashing follow ArrayList's order-sensitive
 * comparison of elements.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.Plan;

import java.io.Serializable;
import java.util.ArrayList;

public final class TabPlanUpdateSortEvent implements Serializable {

    private ArrayList<Plan> planList;

    public TabPlanUpdateSortEvent(ArrayList<Plan> planList) {
        // Stores the caller's list itself, so later changes to that list show through getPlanList
        // and alter equals and hashCode.
        this.planList = planList;
    }

    public final ArrayList<Plan> getPlanList() {
        return this.planList;
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TabPlanUpdateSortEvent)) return false;
        TabPlanUpdateSortEvent other = (TabPlanUpdateSortEvent) o;
        Object this$planList = this.planList, other$planList = other.planList;
        // ArrayList.equals needs the same size and pairwise-equal elements in the same order, so
        // the same plans in a different order are not equal.
        if (this$planList == null ? other$planList != null : !this$planList.equals(other$planList))
            return false;
        return true;
    }

    public final int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $planList = this.planList;
        result = result * PRIME + ($planList == null ? 43 : $planList.hashCode());
        return result;
    }

    public final String toString() {
        return "TabPlanUpdateSortEvent(planList=" + this.planList + ")";
    }
}
