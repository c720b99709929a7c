/*
 * Abstract serializable type without members; subclasses gain only the Serializable marker.
 */
package com.fenvevex.event;

import java.io.Serializable;

public abstract class SharedEventBase implements Serializable {
}
