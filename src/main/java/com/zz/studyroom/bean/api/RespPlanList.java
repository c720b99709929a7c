/*
 * Response whose data is directly a list of Plan objects; Lombok supplies accessors, and the
 * explicit constructor means no no-arg constructor exists.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Plan;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespPlanList extends RespBaseBean implements Serializable {

    private ArrayList<Plan> data;

    public RespPlanList(int code, String msg, ArrayList<Plan> data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

}
