/*
 * Carries minId, pageSize and tabId as primitive ints, so unset values read 0, never null.
 */
package com.zz.studyroom.bean.api;

import lombok.Data;

@Data
public class RequGetArticleList extends RequBaseBean {
    private int minId;
    private int pageSize;
    private int tabId;
}
