/*
 * Holds an order id, an order string and a timestamp, all Strings, with getters, setters and
 * null-safe value equality, hashing and toString over the three.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

/**
 * 支付宝支付生成的统一下单信息
 */
public class UnifyAliOrderBean implements Serializable {

    private String orderId;
    private String orderStr;
    /**
     * Kept as a String, so equals compares it as text: "1" and "01" are different values.
     */
    private String timeStamp;

    public boolean canEqual(Object other) {
        return other instanceof UnifyAliOrderBean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UnifyAliOrderBean)) return false;
        UnifyAliOrderBean other = (UnifyAliOrderBean) o;
        // Checks canEqual on the other object, so a subclass with a stricter canEqual can refuse
        // equality from either side.
        if (!other.canEqual((Object) this)) return false;
        Object this$orderId = getOrderId(), other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        Object this$orderStr = getOrderStr(), other$orderStr = other.getOrderStr();
        if (this$orderStr == null ? other$orderStr != null : !this$orderStr.equals(other$orderStr)) return false;
        Object this$timeStamp = getTimeStamp(), other$timeStamp = other.getTimeStamp();
        if (this$timeStamp == null ? other$timeStamp != null : !this$timeStamp.equals(other$timeStamp)) return false;
        return true;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderStr() {
        return this.orderStr;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Example: all three fields null gives 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061, then 6061
     * * 59 + 43 = 357642.
     */
    @Override
    public int hashCode() {
        int result = 1;
        Object $orderId = getOrderId();
        result = result * 59 + ($orderId == null ? 43 : $orderId.hashCode());
        Object $orderStr = getOrderStr();
        result = result * 59 + ($orderStr == null ? 43 : $orderStr.hashCode());
        Object $timeStamp = getTimeStamp();
        result = result * 59 + ($timeStamp == null ? 43 : $timeStamp.hashCode());
        return result;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * String concatenation prints unset fields as null, and orderStr appears in full.
     */
    @Override
    public String toString() {
        return "UnifyAliOrderBean(orderId=" + getOrderId() + ", orderStr=" + getOrderStr() + ", timeStamp=" + getTimeStamp() + ")";
    }
}
