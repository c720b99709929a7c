/*
 * Request bean extending RequBaseBean with a validKey and user ID; Lombok @Data generates
 * accessors.
 */
package com.zz.studyroom.bean.api;

import lombok.Data;

@Data
public class RequGetQiniuToken extends RequBaseBean {
    private String validKey; //校验key
    private String userID;   //用户ID
}
