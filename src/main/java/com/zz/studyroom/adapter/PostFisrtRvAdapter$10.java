package com.zz.studyroom.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson TypeToken that captures ArrayList<String> so that generic list type survives erasure when
 * parsing.
 */
class PostFisrtRvAdapter$10 extends TypeToken<ArrayList<String>> {
    public PostFisrtRvAdapter$10() {}
}
