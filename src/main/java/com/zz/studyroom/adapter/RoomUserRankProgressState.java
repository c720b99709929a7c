/*
 * Two-state enum, shown or gone, carrying no data or behaviour.
 */
package com.zz.studyroom.adapter;

public enum RoomUserRankProgressState {
    PROGRESS_SHOW,
    PROGRESS_GONE;

    RoomUserRankProgressState() {
    }
}
