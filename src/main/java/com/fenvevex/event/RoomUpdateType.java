/*
 * Three tags that UpdateRoomEvent stores in its from field.
 */
package com.fenvevex.event;

public enum RoomUpdateType {
    UPDATE_ROOM_INFO, KICK_USER, TRANSFER_ROOM;
}
