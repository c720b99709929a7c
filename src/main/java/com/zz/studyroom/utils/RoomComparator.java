/*
 * Orders rooms by the saved positions in indexMap, keyed by room ID. Mode 0 compares Room objects;
 * any other mode compares RoomSortEntry wrappers by their roomInfo ID. Rooms with no saved
 * position sort after all rooms that have one. Two such rooms compare equal, so a stable sort
 * keeps their existing relative order.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.Room;

import java.util.Comparator;
import java.util.HashMap;

public final class RoomComparator implements Comparator {
    public final int mode;
    public final HashMap indexMap;

    public RoomComparator(int mode, HashMap indexMap) {
        this.mode = mode;
        this.indexMap = indexMap;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Room room = (Room) obj;
                Room room2 = (Room) obj2;
                String roomIdA = room.getRoomID();
                String roomIdB = room2.getRoomID();
                // With map {A:0, B:1}, sorting [C, B, A] gives [A, B, C]: A and B by index, and C
                // last because it has no entry.
                Integer indexA = (Integer) indexMap.get(roomIdA);
                Integer indexB = (Integer) indexMap.get(roomIdB);
                int result;
                if (indexA == null && indexB == null) {
                    result = 0;
                } else if (indexA == null) {
                    result = 1;
                } else if (indexB == null) {
                    result = -1;
                } else {
                    result = indexA.compareTo(indexB);
                }
                return result;
            }
            default: {
                // Casting fails with ClassCastException if the list does not hold RoomSortEntry
                // objects, so the mode must match the element type.
                RoomSortEntry entry = (RoomSortEntry) obj;
                RoomSortEntry entry2 = (RoomSortEntry) obj2;
                String roomIdA = entry.roomInfo.getRoomID();
                String roomIdB = entry2.roomInfo.getRoomID();
                Integer indexA = (Integer) indexMap.get(roomIdA);
                Integer indexB = (Integer) indexMap.get(roomIdB);
                int result;
                if (indexA == null && indexB == null) {
                    result = 0;
                } else if (indexA == null) {
                    result = 1;
                } else if (indexB == null) {
                    result = -1;
                } else {
                    result = indexA.compareTo(indexB);
                }
                return result;
            }
        }
    }
}
