/*
 * Field-less serializable class whose @Data equals treats all instances alike.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class RoomPublicExitEvent implements Serializable {
}
