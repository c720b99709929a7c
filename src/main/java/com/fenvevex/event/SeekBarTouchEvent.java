/*
 * Carries one touching flag; Lombok names its getter isTouching, not getTouching.
 */
package com.fenvevex.event;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public final class SeekBarTouchEvent implements Serializable {
    private boolean touching;
}
