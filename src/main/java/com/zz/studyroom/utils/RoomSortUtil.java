/*
 * Persists and applies a per-user custom order of joined rooms. The order is stored in settings as
 * a JSON array of room IDs under a key that includes the user ID. loadSortIndexMap turns that
 * array into an ID-to-position map. Both sorting methods use that map with RoomComparator and do
 * nothing when no order is saved.
 */
package com.zz.studyroom.utils;

import com.google.gson.Gson;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomNowInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public abstract class RoomSortUtil {
    public static final Gson gson = new Gson();
    /**
     * Gson type used to parse the saved JSON array back into a list of room ID strings.
     */
    public static final Type listType = new RoomSortUtil$1().getType();

    public static HashMap loadSortIndexMap() {
        HashMap map = new HashMap();

        String sortKey = getSortKey();
        String savedOrder = AppUtils.getStringSetting(sortKey, "");
        if (AppUtils.isNullOrBlankText(savedOrder)) {
            return map;
        }

        try {
            // For the saved value ["r7","r3"] the map becomes {r7:0, r3:1}; if an ID repeats, its
            // later position overwrites the earlier one.
            ArrayList ids = gson.fromJson(savedOrder, listType);
            if (ids != null) {
                for (int i = 0; i < ids.size(); i++) {
                    map.put(ids.get(i), i);
                }
            }
        } catch (Exception ignored) {
            // Unparseable saved data is deleted, so later loads return an empty map without
            // retrying the bad value.
            AppUtils.removeSetting(sortKey);
        }

        return map;
    }

    public static String getSortKey() {
        // Because the key includes the user ID, each account on the device keeps its own room
        // order.
        return "ROOM_JOINED_SORT_" + AppUtils.getUserId();
    }

    public static void saveJoinedRoomOrder(ArrayList currentRooms) {
        ArrayList ids = new ArrayList();
        if (currentRooms != null) {
            Iterator iterator = currentRooms.iterator();
            while (iterator.hasNext()) {
                Room room = (Room) iterator.next();
                // Null rooms and rooms without a non-empty ID are left out, so they end up
                // unordered, after the saved ones, when sorting.
                if (room == null || !AppUtils.hasNonEmptyText(room.getRoomID())) {
                    continue;
                }
                ids.add(room.getRoomID());
            }
        }
        AppUtils.putSettingValue(getSortKey(), gson.toJson(ids));
    }

    public static void sortRooms(ArrayList rooms) {
        if (rooms == null || rooms.size() < 2) {
            return;
        }

        HashMap sortIndexMap = loadSortIndexMap();
        if (sortIndexMap.isEmpty()) {
            return;
        }

        // Sorts the caller's list in place; Collections.sort is stable, so unsaved rooms keep
        // their incoming order.
        Collections.sort(rooms, new RoomComparator(0, sortIndexMap));
    }

    public static void sortRoomsWithDetails(ArrayList rooms, ArrayList details) {
        // rooms and details are parallel lists, where details.get(i) belongs to rooms.get(i); if
        // their sizes differ, nothing is sorted.
        if (rooms == null || details == null || rooms.size() < 2 || rooms.size() != details.size()) {
            return;
        }

        HashMap sortIndexMap = loadSortIndexMap();
        if (sortIndexMap.isEmpty()) {
            return;
        }

        ArrayList entries = new ArrayList();
        for (int i = 0; i < rooms.size(); i++) {
            entries.add(new RoomSortEntry((RoomNowInfo) rooms.get(i), (ArrayList) details.get(i)));
        }

        Collections.sort(entries, new RoomComparator(1, sortIndexMap));

        // Both lists are cleared and refilled from the sorted entries, so the caller's list
        // objects are reordered in place and stay aligned index by index.
        rooms.clear();
        details.clear();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            RoomSortEntry entry = (RoomSortEntry) iterator.next();
            rooms.add(entry.roomInfo);
            details.add(entry.details);
        }
    }
}
