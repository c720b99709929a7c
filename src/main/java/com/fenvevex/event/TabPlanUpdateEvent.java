/*
 * Pairs one Plan with the action type applied to it, both fixed at construction. Only the plan has
 * a getter, while the type is read solely by equals, hashCode and toString.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.Plan;

import java.io.Serializable;

public final class TabPlanUpdateEvent implements Serializable {

    private Plan plan;

    private TabPlanActionType type;

    public TabPlanUpdateEvent(Plan plan, TabPlanActionType type) {
        this.plan = plan;
        this.type = type;
    }

    public final Plan getPlan() {
        return this.plan;
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TabPlanUpdateEvent)) return false;
        TabPlanUpdateEvent other = (TabPlanUpdateEvent) o;
        Object this$plan = this.plan, other$plan = other.plan;
        // Plan equality is whatever Plan.equals defines, and two null plans match.
        if (this$plan == null ? other$plan != null : !this$plan.equals(other$plan)) return false;
        Object this$type = this.type, other$type = other.type;
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        return true;
    }

    public final int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $plan = this.plan;
        // With a null plan and a null type the hash is (1*59+43)*59+43 = 6061; a non-null enum
        // type adds its identity hash instead of 43.
        result = result * PRIME + ($plan == null ? 43 : $plan.hashCode());
        Object $type = this.type;
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        return result;
    }

    public final String toString() {
        return "TabPlanUpdateEvent(plan=" + this.plan + ", type=" + this.type + ")";
    }
}
