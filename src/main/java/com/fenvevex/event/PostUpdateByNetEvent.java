/*
 * Wraps one Post; equality and hash code follow the Post's own equals and hashCode.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.Post;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(有帖子从网络请求回来更新了)
 */
@ToString
@EqualsAndHashCode
@Data
public final class PostUpdateByNetEvent implements Serializable {
    private Post post;

    /**
     * No check is made, so a null Post is kept.
     */
    public PostUpdateByNetEvent(Post post) {
        this.post = post;
    }
}
