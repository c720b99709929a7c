/*
 * Bundles a post with a user, a BBS tag and int isLike and isCollect flags, which default to 0
 * when built empty.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A plain old Java object.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PostAndUser implements Serializable {
    public Post post;
    public User user;
    public int isLike;
    public int isCollect;
    public BBSTag bbsTag;
}
