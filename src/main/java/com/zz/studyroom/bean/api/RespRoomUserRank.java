/*
 * Carries a list of RoomUserRank entries in a Data holder alongside the inherited code and msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.RoomUserRank;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespRoomUserRank extends RespBaseBean implements Serializable {
    private Data data;

    public RespRoomUserRank(int code, String msg, Data data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RespRoomUserRank;
    }

    /**
     * Not static, so each Data keeps a reference to its enclosing response and needs one to be
     * built.
     */
    @lombok.Data
    public class Data implements Serializable {
        private ArrayList<RoomUserRank> roomUserRankList;

        public boolean canEqual(Object o) {
            return o instanceof Data;
        }
    }
}
