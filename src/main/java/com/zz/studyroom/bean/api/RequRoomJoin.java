package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.RoomJoin;

import java.io.Serializable;

import lombok.Data;

/**
 * Join, exit, kick or dissolve: invokeUserID is who asks, roomJoin names the room and the member;
 * password is sent when joining a locked room.
 */
@Data
public class RequRoomJoin implements Serializable {
    private String invokeUserID;
    private RoomJoin roomJoin;
    private String password;
}
