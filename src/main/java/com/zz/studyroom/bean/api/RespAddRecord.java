/*
 * Wraps a LockRecord in a response that also carries code and msg from RespBaseBean; the Lombok
 * equality it gets compares only the data field, not code or msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.LockRecord;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespAddRecord extends RespBaseBean implements Serializable {
    private LockRecord data;

    public RespAddRecord(int code, String msg, LockRecord data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespAddRecord;
    }
}
