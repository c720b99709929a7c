package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

/**
 * A page of the posts board; tagID1 narrows it to one tag.
 */
@Data
public class RequPostPage implements Serializable {
    private int pageSize;
    private int pageNum;
    private String userID;
    private Integer tagID1;
}
