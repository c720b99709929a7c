/*
 * Carries one RoomJoin record with the inherited code and msg, which the only constructor sets
 * together.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.RoomJoin;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespRoomJoin extends RespBaseBean implements Serializable {
    private RoomJoin data;

    public RespRoomJoin(int code, String msg, RoomJoin data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespRoomJoin;
    }
}
