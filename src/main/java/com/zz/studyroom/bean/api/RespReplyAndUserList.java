/*
 * Server reply with one page of replies, each paired with its author, nested under data beside the
 * RespBaseBean fields.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.ReplyAndUser;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@lombok.Data
public class RespReplyAndUserList extends RespBaseBean implements Serializable {
    private Data data;

    /** One page of replies, each with its author. */
    @lombok.Data
    public static class Data implements Serializable {
        private ArrayList<ReplyAndUser> ruList;
    }
}
