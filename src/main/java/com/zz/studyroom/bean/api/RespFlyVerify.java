package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Because callSuper is true, equality and hash codes also include the fields inherited from
 * RespBaseBean, not only data.
 */
@ToString
@lombok.Data
@EqualsAndHashCode(callSuper = true)
public class RespFlyVerify extends RespBaseBean implements Serializable {

    public RespFlyVerify(int code, String msg, Data data){
        this.code=code;
        this.msg=msg;
        this.data=data;
    }

    @ToString
    @lombok.Data
    public class Data implements Serializable{
        String phone;
    }

    private Data data;
}
