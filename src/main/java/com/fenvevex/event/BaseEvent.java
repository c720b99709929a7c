/*
 * Abstract serializable type with no members, so subclasses inherit only the Serializable marker.
 */
package com.fenvevex.event;

import java.io.Serializable;

public abstract class BaseEvent implements Serializable {
}
