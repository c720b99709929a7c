/*
 * Returns a list of rooms: the constructor sets the inherited code and msg, and a Data holder
 * whose roomList carries the rooms.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Room;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespRoomList extends RespBaseBean implements Serializable {
    private Data data;

    public RespRoomList(int code, String msg, Data data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespRoomList;
    }

    /**
     * Inner class, so it is created from a response instance, for example resp.new Data().
     */
    @lombok.Data
    public class Data implements Serializable {
        private ArrayList<Room> roomList;

        public boolean canEqual(Object o) {
            return o instanceof Data;
        }
    }
}
