/*
 * Response bean returning one Matter record along with the inherited status code and message.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Matter;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespMatter extends RespBaseBean implements Serializable {

    public RespMatter(int code, String msg, Matter data){
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
    private Matter data;
}
