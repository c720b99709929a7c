/*
 * Holds an int dialog id and an int colour, which the constructor takes in that order.
 */
package com.fenvevex.event;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public final class ColorSelectedEvent implements Serializable {
    private int dialogId;
    private int color;
}
