/*
 * Serializable user record; Lombok @Data generates its accessors, equals, hashCode and toString,
 * holding login identifiers, timestamps, profile, VIP and follow data.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class User implements Serializable {

    private Integer id;
    private String userID;
    //=====登录方式========
    private String qqOpenID;
    private String wxOpenID;
    private String wxUnionID;
    private String phone;
    //时间格式为时间戳
    private Long createTime;
    private Long loginTime;
    private Long updateTime;
    private String nickName;
    private String userPhoto;
    private String graduateYear;
    private String province;
    /**
     * Primitive int fields like this default to 0 when unset, unlike the Integer fields, which
     * default to null.
     */
    private int state;//用户状态信息

    private int isBlock;//是否被拉黑

    private int vipLevel;
    private Long vipTime;

    private Integer beFollowedNum;
    private Integer followingNum;

    private String token;

    private String account;

    private String password;

    //是否隐私
    private Integer isPrivacy;
}
