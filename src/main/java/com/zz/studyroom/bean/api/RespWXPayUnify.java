/*
 * Returns a UnifyOrderBean as the data of a response, with code and msg set on the inherited
 * fields.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.UnifyOrderBean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespWXPayUnify extends RespBaseBean implements Serializable {
    private UnifyOrderBean data;

    public RespWXPayUnify(int code, String msg, UnifyOrderBean data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
