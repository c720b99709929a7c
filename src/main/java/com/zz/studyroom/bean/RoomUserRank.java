/*
 * Serializable holder, with Lombok-generated accessors, equals and hashCode, grouping a user with
 * today's and week lock-minute sums, a lock record and a kicked flag.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomUserRank implements Serializable {
    private User user;
    private Integer todayLockMinuteSum;
    private Integer weekLockMinuteSum;
    private LockRecord lockRecord;
    private Integer hasKicked;

    public boolean canEqual(Object o) {
        return o instanceof RoomUserRank;
    }
}
