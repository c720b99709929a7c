/*
 * Reports an unread count in a nested Data object beside the inherited code and msg.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

@lombok.Data
public class RespUnReadRemind extends RespBaseBean implements Serializable {
    private Data data;

    public RespUnReadRemind(int code, String msg, Data data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * An inner class, so each Data needs an enclosing response, as in outer.new Data().
     */
    @lombok.Data
    public class Data implements Serializable {
        private Integer unReadCount;
    }
}
