package com.zz.studyroom.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson TypeToken for ArrayList<String>, letting Gson parse a list of strings despite erasure.
 */
class PostRvAdapter$7 extends TypeToken<ArrayList<String>> {
    public PostRvAdapter$7() {}
}
