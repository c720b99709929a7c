package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Room;

import java.io.Serializable;

import lombok.Data;

/**
 * The room to create or edit, and the user asking.
 */
@Data
public class RequRoomCreate implements Serializable {
    private String userID;
    private Room room;
}
