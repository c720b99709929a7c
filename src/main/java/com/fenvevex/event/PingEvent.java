/*
 * Empty final serializable class that uses Object's identity-based equals and hashCode.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class PingEvent implements Serializable {
}
