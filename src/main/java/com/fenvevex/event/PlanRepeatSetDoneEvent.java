/*
 * Wraps one Plan with Lombok accessors, equality and toString.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.Plan;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(Plan的重复已经设定完成)
 */
@EqualsAndHashCode
@ToString
@Data
public final class PlanRepeatSetDoneEvent implements Serializable {
    private Plan plan;

    /**
     * This is the only constructor, so a Plan must be passed; null is stored as given.
     */
    public PlanRepeatSetDoneEvent(Plan plan) {
        this.plan = plan;
    }
}
