/*
 * Pairs a LockBgCollect with a LockBgCollectType tag; Lombok supplies accessors, equality and
 * toString over both.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.LockBgCollect;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Data
public final class LockBgCollectMoreEvent implements Serializable {
    private LockBgCollect lockBgCollect;
    private LockBgCollectType type;

    public LockBgCollectMoreEvent(LockBgCollect lockBgCollect, LockBgCollectType type) {
        this.lockBgCollect = lockBgCollect;
        this.type = type;
    }
}
