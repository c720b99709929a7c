/*
 * Serializable VIP order description with order, month and discount types; the constants name
 * order-type strings and discount-type codes, and Lombok @Data generates accessors.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class VipType implements Serializable {

    public static final String ORDER_TRIAL = "trial";
    public static final String ORDER_MONTH = "month";
    public static final String ORDER_FOREVER = "forever";

    public static final Integer DISCOUNT_HAS_BUY_TRIAL=1;
    public static final Integer DISCOUNT_UPGRADE_FOREVER=2;

    private String orderType;
    private Integer monthType;
    private Integer discountType;
}
