/*
 * Bundles a reminder with the user, post, reply and newly added reply it points to.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RemindPRU implements Serializable{
    public Remind remind;
    public User user;
    public Post post;
    public PostReply reply;
    public PostReply newAddReply;
}
