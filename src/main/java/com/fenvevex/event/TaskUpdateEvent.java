/*
 * Empty serializable class whose @Data equals and hashCode treat every instance alike.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class TaskUpdateEvent implements Serializable {
}
