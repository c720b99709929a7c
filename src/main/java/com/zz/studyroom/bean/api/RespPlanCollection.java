/*
 * Response carrying one PlanCollection as its data; the constructor sets the code and message
 * fields inherited from RespBaseBean.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.PlanCollection;

import java.io.Serializable;

@lombok.Data
public class RespPlanCollection extends RespBaseBean implements Serializable {
    private PlanCollection data;

    public RespPlanCollection(int code, String msg, PlanCollection data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

}
