/*
 * Server reply holding one page of posts paired with their authors.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.PostAndUser;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.EqualsAndHashCode;

/**
 * lombok.Data is written in full because the nested class Data would otherwise clash with it.
 */
@EqualsAndHashCode(callSuper = true)
@lombok.Data
public class RespPostAndUserList extends RespBaseBean implements Serializable {
    private Data data;

    /** One page of posts, each with its author. */
    @lombok.Data
    public static class Data implements Serializable {
        private ArrayList<PostAndUser> puList;
    }
}
