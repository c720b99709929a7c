/*
 * Wraps one Plan passed to the constructor; @Data compares instances by that plan.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.Plan;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public final class UpdatePlanEventForEdit implements Serializable {
    private Plan plan;
}
