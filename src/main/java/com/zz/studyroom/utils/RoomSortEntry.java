/*
 * Holds one room's current info together with its detail list, so that both move as a unit when
 * RoomSortUtil sorts them.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.RoomNowInfo;

import java.util.ArrayList;

public final class RoomSortEntry {
    public final RoomNowInfo roomInfo;
    public final ArrayList details;

    public RoomSortEntry(RoomNowInfo roomInfo, ArrayList details) {
        this.roomInfo = roomInfo;
        this.details = details;
    }
}
