/*
 * Holds the seven values of a payment order as a mutable, serializable bean: appId, partnerid,
 * prepayid, packageStr, nonceStr, a Long timestamp and sign. equals, hashCode and toString all
 * work over these seven fields through the getters. Nothing in the class derives or validates a
 * value, so each field keeps whatever a setter or a deserializer last put there.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

/**
 * 微信支付生成的统一下单信息
 */
public class UnifyOrderBean implements Serializable {

    private String appId;
    private String partnerid;
    private String prepayid;
    private String packageStr;
    private String nonceStr;
    /**
     * The only non-String field. As a boxed Long an unset timestamp is null, and Long.equals never
     * matches an Integer that holds the same number.
     */
    private Long timestamp;
    private String sign;

    /**
     * Returns true for any UnifyOrderBean or subclass. equals calls it on the other object so that
     * a subclass can refuse equality in both directions.
     */
    public boolean canEqual(Object other) {
        return other instanceof UnifyOrderBean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UnifyOrderBean)) return false;
        UnifyOrderBean other = (UnifyOrderBean) o;
        if (!other.canEqual((Object) this)) return false;
        // timestamp is compared first, then the Strings in declaration order. The order only
        // decides which mismatch ends the check, not the result.
        Object this$timestamp = getTimestamp(), other$timestamp = other.getTimestamp();
        if (this$timestamp == null ? other$timestamp != null : !this$timestamp.equals(other$timestamp)) return false;
        Object this$appId = getAppId(), other$appId = other.getAppId();
        if (this$appId == null ? other$appId != null : !this$appId.equals(other$appId)) return false;
        Object this$partnerid = getPartnerid(), other$partnerid = other.getPartnerid();
        if (this$partnerid == null ? other$partnerid != null : !this$partnerid.equals(other$partnerid)) return false;
        Object this$prepayid = getPrepayid(), other$prepayid = other.getPrepayid();
        if (this$prepayid == null ? other$prepayid != null : !this$prepayid.equals(other$prepayid)) return false;
        Object this$packageStr = getPackageStr(), other$packageStr = other.getPackageStr();
        if (this$packageStr == null ? other$packageStr != null : !this$packageStr.equals(other$packageStr))
            return false;
        Object this$nonceStr = getNonceStr(), other$nonceStr = other.getNonceStr();
        if (this$nonceStr == null ? other$nonceStr != null : !this$nonceStr.equals(other$nonceStr)) return false;
        // sign takes part in equality, so two orders that differ only in their signature are
        // unequal.
        Object this$sign = getSign(), other$sign = other.getSign();
        if (this$sign == null ? other$sign != null : !this$sign.equals(other$sign)) return false;
        return true;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getNonceStr() {
        return this.nonceStr;
    }

    public String getPackageStr() {
        return this.packageStr;
    }

    public String getPartnerid() {
        return this.partnerid;
    }

    public String getPrepayid() {
        return this.prepayid;
    }

    public String getSign() {
        return this.sign;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Uses the same scheme as equals' field order: multiply by 59, add the field hash or 43 for
     * null. Long.hashCode XORs the high and low 32 bits, so a timestamp of 5 hashes to 5 and the
     * first step gives 1 * 59 + 5 = 64, while a null timestamp gives 102.
     */
    @Override
    public int hashCode() {
        int result = 1;
        Object $timestamp = getTimestamp();
        result = result * 59 + ($timestamp == null ? 43 : $timestamp.hashCode());
        Object $appId = getAppId();
        result = result * 59 + ($appId == null ? 43 : $appId.hashCode());
        Object $partnerid = getPartnerid();
        result = result * 59 + ($partnerid == null ? 43 : $partnerid.hashCode());
        Object $prepayid = getPrepayid();
        result = result * 59 + ($prepayid == null ? 43 : $prepayid.hashCode());
        Object $packageStr = getPackageStr();
        result = result * 59 + ($packageStr == null ? 43 : $packageStr.hashCode());
        Object $nonceStr = getNonceStr();
        result = result * 59 + ($nonceStr == null ? 43 : $nonceStr.hashCode());
        Object $sign = getSign();
        result = result * 59 + ($sign == null ? 43 : $sign.hashCode());
        return result;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Like every setter here, this stores the value unchecked; null is accepted and later prints
     * and compares as null.
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Fields appear in declaration order, not the timestamp-first order of equals and hashCode,
     * and unset fields print as null.
     */
    @Override
    public String toString() {
        return "UnifyOrderBean(appId=" + getAppId() + ", partnerid=" + getPartnerid() + ", prepayid=" + getPrepayid() + ", packageStr=" + getPackageStr() + ", nonceStr=" + getNonceStr() + ", timestamp=" + getTimestamp() + ", sign=" + getSign() + ")";
    }
}
