/*
 * Response whose data holds a list of Plan objects and a list of PlanCollection objects, plus the
 * code and message inherited from RespBaseBean.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespPlanGetAll extends RespBaseBean implements Serializable {
    private Data data;

    public RespPlanGetAll(int code, String msg, Data data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

    /**
     * Non-static, so each Data needs an enclosing RespPlanGetAll.
     */
    @lombok.Data
    public class Data implements Serializable {
        private ArrayList<Plan> planList;
        private ArrayList<PlanCollection> planCollectionList;
    }
}
