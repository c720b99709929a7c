/*
 * Carries a left-time string and an order price.
 */
package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(升级永恒会员的剩余时间)
 */
@EqualsAndHashCode
@ToString
@Data
public final class UpgradeForeverLeftTimeEvent implements Serializable {
    private String leftTime;
    /**
     * Boxed Integer, so it may be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer orderPrice;

    public UpgradeForeverLeftTimeEvent(String leftTime, Integer orderPrice) {
        this.leftTime = leftTime;
        this.orderPrice = orderPrice;
    }
}
