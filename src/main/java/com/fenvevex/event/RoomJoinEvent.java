/*
 * Carries one boolean hasJoined, fixed at construction and changeable through its @Data setter.
 */
package com.fenvevex.event;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public final class RoomJoinEvent implements Serializable {
    private boolean hasJoined;
}
