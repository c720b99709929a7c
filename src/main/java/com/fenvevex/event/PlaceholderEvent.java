/*
 * Serializable class with no members; without an equals override, instances compare by identity.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class PlaceholderEvent implements Serializable {
}
