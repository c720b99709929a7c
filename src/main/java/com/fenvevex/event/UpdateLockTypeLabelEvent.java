/*
 * Empty serializable class; @Data equality over zero fields makes instances interchangeable.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class UpdateLockTypeLabelEvent implements Serializable {
}
