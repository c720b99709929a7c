/*
 * Pairs a User with Integer follow flags; Lombok @Data generates accessors.
 */
package com.zz.studyroom.bean;

import lombok.Data;

@Data
public class UserWithFollowStatus {

    private User user;
    //是否互关，是否关注
    private Integer isFollowEachOther;
    private Integer isFollowing;




}
