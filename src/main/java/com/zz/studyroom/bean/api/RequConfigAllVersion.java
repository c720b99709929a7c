/*
 * Subclass of the empty base bean carrying a single String keyID, null until set.
 */
package com.zz.studyroom.bean.api;

import lombok.Data;

@Data
public class RequConfigAllVersion extends RequBaseBean {
    private String keyID;
}
