/*
 * Serializable request bean holding a list of PlanCollection objects and a user ID; Lombok @Data
 * generates its accessors.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.PlanCollection;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class RequPlanCollectionListSortUpdate implements Serializable {
    private ArrayList<PlanCollection> collectionList;
    private String userID;
}
