package com.zz.studyroom.bean.api;

import lombok.Data;

/**
 * 上报活跃时需要发送的user信息
 */
@Data
public class RequStatActive extends RequBaseBean {
    // 用户ID
    private String userID;
    // 用户QQ ID
    private String qqOpenID;
    // 用户微信ID
    private String wxOpenID;
    // 手机号
    private String phone;
    // VIP level
    private Integer vipLevel;
    // VIP time
    private Long vipTime;
    // client version code
    private Integer versionCode;
    // client version name
    private String versionName;
    // client version sign
    private String versionSign;
    // device from
    private String deviceFrom;
}
