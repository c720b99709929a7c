/*
 * Response body for a public room's detail view. The constructor sets the inherited code and msg
 * and attaches a Data payload holding the room, three RoomUserRank lists and two counts; Lombok's
 * @Data generates the accessors.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.RoomPublic;
import com.zz.studyroom.bean.RoomUserRank;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class ResponseRoomPublicDetail extends RespBaseBean implements Serializable {
    private Data data;

    public ResponseRoomPublicDetail(int code, String msg, Data data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @lombok.Data
    public class Data implements Serializable {
        private RoomPublic roomPublic;
        private ArrayList<RoomUserRank> recentList;
        private ArrayList<RoomUserRank> threeList;
        private ArrayList<RoomUserRank> sixList;
        private Integer threeNum;
        private Integer sixNum;
    }
}
