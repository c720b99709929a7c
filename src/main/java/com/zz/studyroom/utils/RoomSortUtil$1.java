/*
 * Gson type token carrying the full ArrayList<String> type for parsing.
 */
package com.zz.studyroom.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class RoomSortUtil$1 extends TypeToken<ArrayList<String>> {
    public RoomSortUtil$1() {
    }
}
