/*
 * Response for publishing a post: a Post payload plus the code and msg status fields inherited
 * from RespBaseBean.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Post;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 发布帖子接口返回
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class RespAddPost extends RespBaseBean implements Serializable {
    // post for response
    private Post data;

    /**
     * Because of callSuper = false, equals and hashCode compare only data and ignore code and msg.
     */
    public RespAddPost(int code, String msg, Post data) {
        super();
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
