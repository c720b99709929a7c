/*
 * Serializable Lombok holder of a tips string and two flags, for user login and payment.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class HasPayBean implements Serializable {
    String tips;
    boolean isUserLogin;
    boolean hasPay;
}
