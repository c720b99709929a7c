/*
 * Response body for a public room's user ranking. The constructor fills the inherited code and msg
 * and attaches a Data payload: two RoomUserRank lists, a RoomNowInfo, a minute distance and two
 * counts.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.RoomNowInfo;
import com.zz.studyroom.bean.RoomUserRank;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class ResponseRoomPublicUserRank extends RespBaseBean implements Serializable {
    private Data data;

    public ResponseRoomPublicUserRank(int code, String msg, Data data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each instance is bound to an enclosing response object.
     */
    @lombok.Data
    public class Data implements Serializable {
        private ArrayList<RoomUserRank> recentList;
        private ArrayList<RoomUserRank> beforeList;
        private RoomNowInfo roomNowInfo;
        private Integer beforeDistanceMinute;
        private Integer threeNum;
        private Integer sixNum;
    }
}
