/*
 * Carries one String userId, spelled with a lowercase d unlike the userID beans, so Lombok names
 * its accessors getUserId and setUserId.
 */
package com.zz.studyroom.bean.api;

import lombok.Data;

@Data
public class RequGetOrder extends RequBaseBean {
    private String userId;
}
