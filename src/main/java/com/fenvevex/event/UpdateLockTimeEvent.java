/*
 * Field-less serializable class whose @Data-generated equals treats all instances as equal.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class UpdateLockTimeEvent implements Serializable {
}
