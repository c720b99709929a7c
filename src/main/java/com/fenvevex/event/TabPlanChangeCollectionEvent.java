/*
 * Pairs a PlanCollection with a MatterFilterType; Lombok adds accessors, equality and toString
 * over both.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.fragment.MatterFilterType;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Data
public final class TabPlanChangeCollectionEvent implements Serializable {
    private PlanCollection planCollection;
    private MatterFilterType type;

    /**
     * Arguments come type first and collection second, the reverse of the field order, so callers
     * must not swap them.
     */
    public TabPlanChangeCollectionEvent(MatterFilterType type, PlanCollection planCollection) {
        this.type = type;
        this.planCollection = planCollection;
    }
}
