/*
 * Empty final serializable class that keeps Object's identity equality.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class SignalEvent implements Serializable {
}
