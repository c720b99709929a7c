/*
 * Serializable pair holding one PlanCollection and one PlanFolder, both null until set.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PlanCollectionAndFolder implements Serializable {
    private PlanCollection collection;
    private PlanFolder folder;
}
