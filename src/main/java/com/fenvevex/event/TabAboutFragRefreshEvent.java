/*
 * Fieldless serializable signal; any two instances compare equal under Lombok's equals.
 */
package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Data
public final class TabAboutFragRefreshEvent implements Serializable {
}
