/*
 * Wraps one InfoBean in a response. Because callSuper is true, equals and hashCode also take in
 * code and msg from RespBaseBean, not just data.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.InfoBean;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RespArticleGetById extends RespBaseBean implements Serializable {
    private InfoBean data;

    public RespArticleGetById(int code, String msg, InfoBean data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespArticleGetById;
    }
}
