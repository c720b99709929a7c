/*
 * Wraps a PostReply in a response that also carries code and msg from RespBaseBean; the Lombok
 * equality it gets compares only the data field, not code or msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.PostReply;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespAddReply extends RespBaseBean implements Serializable {
    private PostReply data;

    public RespAddReply(int code, String msg, PostReply data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespAddReply;
    }

}
