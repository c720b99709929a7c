/*
 * Holds one PlanCollection, which is passed to the constructor and exposed by a @Data getter and
 * setter.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.PlanCollection;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public final class PlanCollectionAddEvent implements Serializable {
    private PlanCollection collection;
}
