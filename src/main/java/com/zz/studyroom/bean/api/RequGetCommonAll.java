/*
 * Serializable holder of a userID and a boxed Long updateTime, so an absent time stays null rather
 * than 0.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequGetCommonAll implements Serializable {
    String userID;
    Long updateTime;
}
