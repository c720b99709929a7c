/*
 * Empty serializable class; @Data over zero fields makes every instance equal.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class RoomGetUserRankRefreshEvent implements Serializable {
}
