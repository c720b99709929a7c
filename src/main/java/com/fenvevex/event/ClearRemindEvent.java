/*
 * Empty serializable class; @Data equality over zero fields makes all instances equal.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class ClearRemindEvent implements Serializable {
}
