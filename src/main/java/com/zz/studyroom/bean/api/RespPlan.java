/*
 * Response carrying a single Plan as its data, next to the code and message set in RespBaseBean.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Plan;

import java.io.Serializable;

@lombok.Data
public class RespPlan extends RespBaseBean implements Serializable {
    private Plan data;

    public RespPlan(int code, String msg, Plan data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

}
