package com.fenvevex.event;

import java.io.Serializable;

/**
 * Empty final serializable class without Lombok, so equality is reference identity.
 */
public final class MarkerEvent implements Serializable {
}
