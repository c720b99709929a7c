/*
 * Carries a list of public rooms inside a Data holder, alongside the inherited code and msg set by
 * the constructor.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.RoomPublic;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespRoomPublicList extends RespBaseBean implements Serializable {
    private Data data;

    public RespRoomPublicList(int code,String msg,Data data) {
        super.code=code;
        super.msg=msg;
        this.data=data;
    }

    /**
     * Lombok's equals for this class calls canEqual and compares only data.
     */
    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespRoomPublicList;
    }

    @lombok.Data
    public class Data implements Serializable {
        private ArrayList<RoomPublic> roomList;

        public boolean canEqual(Object o) {
            return o instanceof Data;
        }
    }
}
