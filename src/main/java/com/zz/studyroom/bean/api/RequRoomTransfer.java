package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

/**
 * The owner (invokeUserID) hands room roomID to newOwnerUserID.
 */
@Data
public class RequRoomTransfer implements Serializable {
    private String invokeUserID;
    private String newOwnerUserID;
    private String roomID;
}
