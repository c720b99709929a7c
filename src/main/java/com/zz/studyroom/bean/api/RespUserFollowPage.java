/*
 * Lists users with their follow status inside a nested Data object beside code and msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.UserWithFollowStatus;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespUserFollowPage extends RespBaseBean implements Serializable {

    private Data data;

    public RespUserFollowPage(int code, String msg, Data data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * Inner, not static, so it is created through a response instance.
     */
    @lombok.Data
    public class Data implements Serializable {
        private ArrayList<UserWithFollowStatus> userList;
    }

}
