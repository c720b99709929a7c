package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

/**
 * A user reports another user's lock record.
 */
@Data
public class RequReport implements Serializable {
    private String userID;
    private Integer lockRecordID;
}
