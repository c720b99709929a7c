/*
 * Gson type token so a JSON array parses into List<String>.
 */
package com.zz.studyroom.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class WhiteListUtil$1 extends TypeToken<List<String>> {
    public WhiteListUtil$1() {
    }
}
