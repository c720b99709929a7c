/*
 * Response whose data is directly a list of PlanCollection objects rather than a wrapper class,
 * with the code and message inherited from RespBaseBean.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.PlanCollection;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespPlanCollectionList extends RespBaseBean implements Serializable {

    private ArrayList<PlanCollection> data;

    public RespPlanCollectionList(int code, String msg, ArrayList<PlanCollection> data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

}
