/*
 * Serializable Lombok holder that links a user ID to an inviter user ID, with a creation time and
 * an invite count.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class Invite implements Serializable {
    private Integer id;
    private String userID;
    private String inviterUserID;
    private Long createTime;
    private Integer inviteCount;
}
