/*
 * Gson type token preserving List<String> so JSON parses into a string list.
 */
package com.zz.studyroom.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TopPackageLogUtil$1 extends TypeToken<List<String>> {
    public TopPackageLogUtil$1() {
    }
}
