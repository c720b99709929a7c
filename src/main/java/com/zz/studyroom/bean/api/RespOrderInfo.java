/*
 * Response whose data holds a list of OrderInfo objects, with the code and message inherited from
 * RespBaseBean.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.OrderInfo;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespOrderInfo extends RespBaseBean implements Serializable {
    private Data data;

    public RespOrderInfo(int code, String msg, RespOrderInfo.Data data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

    /**
     * Each assignment writes a field back into itself, so the object keeps its default field
     * values.
     */
    public RespOrderInfo() {
        code = code;
        msg = msg;
        data = data;
    }

    @lombok.Data
    public class Data implements Serializable {
        private ArrayList<OrderInfo> orderInfoList;
    }
}
