package com.zz.studyroom.bean.api;

import lombok.Data;

/**
 * 发送微信支付订单生成时需要的实体
 */
@Data
public class RequWXPayUnify extends RequBaseBean {
    // 用户ID
    private String userID;
    // 用户手机号
    private String phone;
    // 用户微信openId
    private String userWxOpenId;
    // 用户QQ openId
    private String userQQOpenId;
    // 订单类型
    private String orderType;
    // 月份数
    private Integer monthType;
    // 优惠类型
    private Integer discountType;
    // 备注
    private String remark;
}
