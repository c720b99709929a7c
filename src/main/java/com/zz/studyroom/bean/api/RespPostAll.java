/*
 * Server reply whose data groups the post, reply and tag lists returned by one pull.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.PostTag;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.EqualsAndHashCode;

/**
 * callSuper makes equals and hashCode also compare the fields inherited from RespBaseBean.
 */
@EqualsAndHashCode(callSuper = true)
@lombok.Data
public class RespPostAll extends RespBaseBean implements Serializable {
    private Data data;

    /** The user's posts, replies and tags changed since the pull's cursors. */
    @lombok.Data
    public static class Data implements Serializable {
        private ArrayList<Post> postList;
        private ArrayList<PostReply> replyList;
        private ArrayList<PostTag> tagList;
    }
}
