/*
 * Carries a created Room together with the inherited code and msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Room;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespRoomCreate extends RespBaseBean implements Serializable {
    private Room data;

    public RespRoomCreate(int code, String msg, Room data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

    /**
     * Lombok's generated equals calls this and compares only data, not code or msg.
     */
    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespRoomCreate;
    }
}
