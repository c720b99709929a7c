/*
 * Response whose data splits plans into undone and done lists and adds a list of PlanCollection
 * objects, with the code and message inherited from RespBaseBean.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespPlanAll extends RespBaseBean implements Serializable {
    private Data data;

    public RespPlanAll(int code, String msg, RespPlanAll.Data data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

    /**
     * Non-static, so each Data needs an enclosing RespPlanAll.
     */
    @lombok.Data
    public class Data implements Serializable {

        private ArrayList<Plan> unDonePlanList;

        private ArrayList<Plan> isDonePlanList;

        private ArrayList<PlanCollection> planCollectionList;

    }
}
