/*
 * Wraps a UnifyAliOrderBean in a response that also carries code and msg from RespBaseBean; the
 * Lombok equality it gets compares only the data field, not code or msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.UnifyAliOrderBean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespAliPayUnify extends RespBaseBean implements Serializable {

    private UnifyAliOrderBean data;

    public RespAliPayUnify(int code, String msg, UnifyAliOrderBean data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespAliPayUnify;
    }
}
