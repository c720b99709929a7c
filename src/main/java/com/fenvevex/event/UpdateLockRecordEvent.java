/*
 * Empty serializable class; @Data with no fields makes all instances compare equal.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class UpdateLockRecordEvent implements Serializable {
}
