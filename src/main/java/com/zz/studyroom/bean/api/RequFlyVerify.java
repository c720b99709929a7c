/*
 * Groups three String fields, opToken, token and operator, each null until set through Lombok
 * setters.
 */
package com.zz.studyroom.bean.api;

import lombok.Data;

@Data
public class RequFlyVerify extends RequBaseBean {
    private String opToken;
    private String token;
    private String operator;
}
