/*
 * Has the same shape as the minId list bean but pages by pageNum, and all three ints default to 0.
 */
package com.zz.studyroom.bean.api;

import lombok.Data;

@Data
public class RequGetArticleListByPageNum extends RequBaseBean {
    private int pageNum;
    private int pageSize;
    private int tabId;
}
