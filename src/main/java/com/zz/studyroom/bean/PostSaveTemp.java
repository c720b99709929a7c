/*
 * Serializable draft of a post's text, keyed by the post's local ID, with Lombok accessors.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 草稿箱使用
 */
@Data
public class PostSaveTemp implements Serializable {
    private Long postLocalID;
    private String content;

    /**
     * This is the only constructor, so both values must be supplied when a draft is created.
     */
    public PostSaveTemp(Long postLocalID, String content) {
        this.postLocalID = postLocalID;
        this.content = content;
    }
}
