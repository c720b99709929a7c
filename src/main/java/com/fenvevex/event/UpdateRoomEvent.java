/*
 * Carries a RoomUpdateType plus Room and RoomJoin values that may be left unset.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomJoin;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(房间信息刷新)
 */
@ToString
@EqualsAndHashCode
@Data
public final class UpdateRoomEvent implements Serializable {
    /**
     * Stays null until setRoom is called, because the constructor sets only from.
     */
    private Room room;
    private RoomJoin roomJoin;
    private RoomUpdateType from;

    public UpdateRoomEvent(RoomUpdateType from) {
        this.from = from;
    }
}
