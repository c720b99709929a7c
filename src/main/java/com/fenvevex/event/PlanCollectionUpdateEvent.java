/*
 * Carries one PlanCollection supplied at construction, with @Data accessors and value equality.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.PlanCollection;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public final class PlanCollectionUpdateEvent implements Serializable {
    private PlanCollection collection;
}
