/*
 * Serializable pair of String fields, userID and day, with Lombok accessors, and day is kept as
 * plain text here.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequGetLockRecordByDate implements Serializable {
    String userID;
    String day;
}
