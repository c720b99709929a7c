/*
 * Fieldless serializable marker whose instances Lombok makes all equal to one another.
 */
package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@Data
public final class InitConfigEvent implements Serializable {
}
