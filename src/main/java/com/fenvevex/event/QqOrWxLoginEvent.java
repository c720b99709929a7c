/*
 * Mutable bag of eight profile strings, created by the no-argument default constructor and filled
 * through setters, so every field is null until set. Only the nickname and photo have getters, and
 * the other six fields are read only by equals, hashCode and toString. equals and hashCode cover
 * all eight fields in the same order, so two events match only when every field matches.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class QqOrWxLoginEvent implements Serializable {

    /**
     * Candidate values for the type field; setType accepts any string, so nothing here forces type
     * to be one of these two.
     */
    public static String TYPE_QQ = "qq";
    public static String TYPE_WX = "wx";

    /**
     * All eight fields are nullable and start as null; each setter stores the given reference
     * without checks.
     */
    private String type;
    private String userPhoto;
    private String nickName;
    private String scope;
    private String sex;
    private String province;
    private String city;
    private String country;

    public final String getNickName() {
        return this.nickName;
    }

    public final String getUserPhoto() {
        return this.userPhoto;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch; a null
     * field equals only a null field in the other event.
     */
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QqOrWxLoginEvent)) return false;
        QqOrWxLoginEvent other = (QqOrWxLoginEvent) o;
        Object this$type = this.type, other$type = other.type;
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        Object this$userPhoto = this.userPhoto, other$userPhoto = other.userPhoto;
        if (this$userPhoto == null ? other$userPhoto != null : !this$userPhoto.equals(other$userPhoto))
            return false;
        Object this$nickName = this.nickName, other$nickName = other.nickName;
        if (this$nickName == null ? other$nickName != null : !this$nickName.equals(other$nickName))
            return false;
        Object this$scope = this.scope, other$scope = other.scope;
        if (this$scope == null ? other$scope != null : !this$scope.equals(other$scope)) return false;
        Object this$sex = this.sex, other$sex = other.sex;
        if (this$sex == null ? other$sex != null : !this$sex.equals(other$sex)) return false;
        Object this$province = this.province, other$province = other.province;
        if (this$province == null ? other$province != null : !this$province.equals(other$province))
            return false;
        Object this$city = this.city, other$city = other.city;
        if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
        Object this$country = this.country, other$country = other.country;
        if (this$country == null ? other$country != null : !this$country.equals(other$country))
            return false;
        return true;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final void setScope(String scope) {
        this.scope = scope;
    }

    public final void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Every field feeds the hash and each has a setter, so changing a field after the event is
     * placed in a hash-based set or map leaves it filed under a stale hash.
     */
    public final int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $type = this.type;
        // Each step multiplies by 59 and adds the field's hash, or 43 for null: with type and
        // userPhoto both null, 1*59+43 = 102, then 102*59+43 = 6061, and later steps wrap around
        // in int arithmetic.
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        Object $userPhoto = this.userPhoto;
        result = result * PRIME + ($userPhoto == null ? 43 : $userPhoto.hashCode());
        Object $nickName = this.nickName;
        result = result * PRIME + ($nickName == null ? 43 : $nickName.hashCode());
        Object $scope = this.scope;
        result = result * PRIME + ($scope == null ? 43 : $scope.hashCode());
        Object $sex = this.sex;
        result = result * PRIME + ($sex == null ? 43 : $sex.hashCode());
        Object $province = this.province;
        result = result * PRIME + ($province == null ? 43 : $province.hashCode());
        Object $city = this.city;
        result = result * PRIME + ($city == null ? 43 : $city.hashCode());
        Object $country = this.country;
        result = result * PRIME + ($country == null ? 43 : $country.hashCode());
        return result;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    /**
     * Lists all eight fields in declaration order, and null fields print as the text null.
     */
    public final String toString() {
        return "QQOrWxLoginEvent(type=" + this.type + ", userPhoto=" + this.userPhoto + ", nickName=" + this.nickName + ", scope=" + this.scope + ", sex=" + this.sex + ", province=" + this.province + ", city=" + this.city + ", country=" + this.country + ")";
    }
}
