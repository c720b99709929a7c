/*
 * Wraps one User as response data, and because callSuper is true, equals and hashCode also compare
 * the inherited code and msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.User;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class RespUser extends RespBaseBean implements Serializable {

    private User data;

    public RespUser(int code, String msg, User data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

}
