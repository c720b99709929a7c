package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

/**
 * A page of search results for searchKey.
 */
@Data
public class RequSearchPage implements Serializable {
    private int pageSize;
    private int pageNum;
    private String userID;
    private String searchKey;
}
