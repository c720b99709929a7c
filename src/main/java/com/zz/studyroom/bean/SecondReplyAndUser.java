/*
 * Serializable holder, with Lombok accessors, equals and hashCode, pairing a reply with its user
 * and parent user plus like and collect flags.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor

public class SecondReplyAndUser implements Serializable {
    public PostReply reply;
    public User user;
    public User parentUser;
    /**
     * The three-argument constructor leaves both flags at 0, so callers set them separately.
     */
    public int isLike = 0;
    public int isCollect = 0;

    public SecondReplyAndUser(PostReply reply, User user, User parentUser) {
        this.reply = reply;
        this.user = user;
        this.parentUser = parentUser;
    }

    public boolean canEqual(Object o) {
        return o instanceof SecondReplyAndUser;
    }
}
