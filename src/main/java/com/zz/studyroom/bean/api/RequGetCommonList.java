/*
 * Adds two int fields, minId and pageSize, to the empty base bean, and both read 0 when unset.
 */
package com.zz.studyroom.bean.api;

import lombok.Data;

@Data
public class RequGetCommonList extends RequBaseBean {
    private int minId;
    private int pageSize;
}
