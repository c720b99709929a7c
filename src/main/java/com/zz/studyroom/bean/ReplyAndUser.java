/*
 * Carries one reply with its author and its second-level replies with their authors, plus whether
 * the requesting user liked or collected it.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ReplyAndUser implements Serializable {
    public PostReply reply;
    public ArrayList<SecondReplyAndUser> secondReplyAndUserArrayList;
    public User user;
    //当前请求用户，是否给本条回复点赞
    public int isLike;
    //当前请求用户，是否收藏本条回复
    public int isCollect;

    /**
     * Sets only the reply and user; the second-level list stays null and both flags stay 0 until
     * set.
     */
    public ReplyAndUser(PostReply reply, User user) {
        this.reply = reply;
        this.user = user;
    }

}
