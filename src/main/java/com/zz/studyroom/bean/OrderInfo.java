/*
 * Serializable record of a payment order: order number and type, price paid, buyer identifiers (QQ
 * and WeChat open ids, phone, user id), creation time, pay state, course, month-card and discount
 * details, plus WeChat prepay, nonce and transaction fields. Lombok @Data generates the accessors,
 * equals and hashCode, and the hand-written canEqual limits equality to other OrderInfo objects.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderInfo implements Serializable {

    /**
     * The numeric fields are boxed types, so any of them can be null when a value is absent.
     */
    private Integer id;
    /**
     * 订单号
     */
    private String orderId;
    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 实际支付价格
     */
    private Integer price;
    /**
     * qqOpenId
     */
    private String userQQOpenId;
    /**
     * wxOpenId
     */
    private String userWxOpenId;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 创建时间
     */
    private Long createTime;
    /**
     * 支付状态
     */
    private Integer payState;
    /**
     * 订单备注
     */
    private String remark;
    /**
     * 课程id
     */
    private Integer courseId;
    /**
     * 月分卡类型
     */
    private Integer monthType;
    /**
     * 优惠类型
     */
    private Integer discountType;

    /**
     * 微信会话标识
     */
    private String prepayid;

    /**
     * 随机数
     */
    private String nonceStr;

    /**
     * 微信流水号
     */
    private String transactionId;

    /**
     * 微信支付返回的openId
     */
    private String wxPayReturnOpenId;

    public boolean canEqual(Object o) {
        return o instanceof OrderInfo;
    }

}
