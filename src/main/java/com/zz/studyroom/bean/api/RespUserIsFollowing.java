/*
 * Carries an Integer isFollowing value in nested Data, and equals and hashCode also cover the
 * inherited code and msg.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@lombok.Data
public class RespUserIsFollowing extends RespBaseBean implements Serializable{
    private Data data;

    public RespUserIsFollowing(int code, String msg, Data data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * Needs an enclosing instance to construct.
     */
    @lombok.Data
    public class Data implements Serializable {
        private Integer isFollowing;
    }
}
