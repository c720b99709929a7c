/*
 * Serializable request bean pairing a list of Plan objects with a user ID, with accessors from
 * Lombok @Data.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Plan;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class RequPlanListSortUpdate implements Serializable {
    private ArrayList<Plan> planList;
    private String userID;
}
