/*
 * Serializable paging holder whose int pageSize and pageNum default to 0 and whose String userID
 * defaults to null.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequCommonPage implements Serializable {
    int pageSize;
    int pageNum;
    String userID;
}
