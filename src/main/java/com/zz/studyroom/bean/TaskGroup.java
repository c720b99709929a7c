/*
 * Serializable task-group record with Lombok accessors, equals and hashCode, holding a local id, a
 * server id, owner, name, colour, icon, sort order, timestamps and flags.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class TaskGroup implements Serializable {
    private Long localID;
    private Integer needUpdate;
    private Integer id;
    private String userID;
    private String groupName;
    private String groupColor;
    private String groupIcon;
    private Integer sortSelf;
    private Long createTime;
    private Long updateTime;
    private Integer isDeleted;
    private Integer isClosed;

    /**
     * Lombok's generated equals calls this, so only TaskGroup instances can compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof TaskGroup;
    }
}
