/*
 * Carries one int sort type; Lombok builds the one-argument constructor, accessors, equality and
 * toString from it.
 */
package com.fenvevex.event;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(PlanFrag的排序已经发生改变了)
 */
@EqualsAndHashCode
@ToString
@Data
@AllArgsConstructor
public final class PlanFragSortEvent implements Serializable {
    int sortType;
}
