/*
 * Wraps one int state, set through the constructor and read or replaced by @Data accessors.
 */
package com.fenvevex.event;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public final class OrderPayResultEvent implements Serializable {
    private int state;
}
