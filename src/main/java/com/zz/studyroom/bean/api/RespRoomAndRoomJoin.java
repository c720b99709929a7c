/*
 * Response envelope for room and membership results: the constructor fills the inherited code and
 * msg, plus a Data payload holding one room, one join record, or lists of either.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomJoin;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespRoomAndRoomJoin extends RespBaseBean implements Serializable {
    private Data data;

    public RespRoomAndRoomJoin(int code, String msg, Data data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespRoomAndRoomJoin;
    }

    /**
     * Inner and not static, so it is built from a response instance as resp.new Data().
     */
    @lombok.Data
    public class Data implements Serializable {
        private Room room;
        private RoomJoin roomJoin;
        private ArrayList<Room> roomList;
        private ArrayList<RoomJoin> roomJoinList;

        public boolean canEqual(Object o) {
            return o instanceof Data;
        }
    }
}
