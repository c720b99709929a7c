/*
 * Wraps a single PlanCollection; @Data equality compares instances by that collection's own
 * equals.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.PlanCollection;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public final class PlanCollectionDeleteEvent implements Serializable {
    private PlanCollection collection;
}
