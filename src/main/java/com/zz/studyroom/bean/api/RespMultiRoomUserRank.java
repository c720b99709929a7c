/*
 * Response whose data pairs a nested list of RoomUserRank lists with a list of RoomNowInfo
 * objects, plus the code and message inherited from RespBaseBean.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.RoomNowInfo;
import com.zz.studyroom.bean.RoomUserRank;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespMultiRoomUserRank extends RespBaseBean implements Serializable {
    private Data data;

    public RespMultiRoomUserRank(int code, String msg, Data data) {
        super.code = code;
        super.msg = msg;
        this.data = data;
    }

    /**
     * Non-static inner class, so building a Data requires an enclosing RespMultiRoomUserRank.
     */
    @lombok.Data
    public class Data implements Serializable {
        private ArrayList<ArrayList<RoomUserRank>> list;
        private ArrayList<RoomNowInfo> roomNowInfoList;
    }
}
