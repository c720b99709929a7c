/*
 * Serializable bean holding a user's saved background URL; Lombok's @Data generates its accessors,
 * equals and hashCode.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class LockBgCollect implements Serializable {
    private Long localID;
    private Integer id;
    private String userID;
    private String url;
    private Long createTime;
    private Integer isDeleted;

    /**
     * Lombok's generated equals calls this method.
     */
    public boolean canEqual(Object other) {
        return other instanceof LockBgCollect;
    }
}
