/*
 * Response whose data carries a list of MottoBean objects with an int minId and count, plus the
 * code and message inherited from RespBaseBean.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.MottoBean;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespMottoList extends RespBaseBean implements Serializable {
    private Data data;

    public RespMottoList(int code, String msg, RespMottoList.Data data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

    /**
     * Non-static, so each Data needs an enclosing RespMottoList instance.
     */
    @lombok.Data
    public class Data implements Serializable {
        private int minId;
        private int count;
        private ArrayList<MottoBean> mottoList;
    }
}
