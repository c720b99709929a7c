/*
 * Empty serializable class whose @Data equals treats every instance as equal.
 */
package com.fenvevex.event;

import lombok.Data;

import java.io.Serializable;

@Data
public final class DrawerRefreshEvent implements Serializable {
}
