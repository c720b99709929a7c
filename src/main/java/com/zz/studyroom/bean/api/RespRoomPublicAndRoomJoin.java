/*
 * Pairs one public room with a join record in a response that also carries the inherited code and
 * msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.RoomPublic;

import java.io.Serializable;

@lombok.Data
public class RespRoomPublicAndRoomJoin extends RespBaseBean implements Serializable {
    private Data data;

    public RespRoomPublicAndRoomJoin(int code, String msg, Data data) {
        super.code=code;
        super.msg = msg;
        this.data = data;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespRoomPublicAndRoomJoin;
    }

    @lombok.Data
    public class Data implements Serializable {
        /**
         * Typed RoomPublic, unlike the Room in the plain room-and-join response; either field
         * stays null if never set.
         */
        private RoomPublic room;
        private RoomJoin roomJoin;

        public boolean canEqual(Object o) {
            return o instanceof Data;
        }
    }
}
