/*
 * Serializable draft of a reply's text, keyed by the reply's local ID, with Lombok accessors.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 草稿箱使用
 */
@Data
public class PostReplySaveTemp implements Serializable {
    private Long replyLocalID;
    private String content;

    public PostReplySaveTemp() {

    }
}
