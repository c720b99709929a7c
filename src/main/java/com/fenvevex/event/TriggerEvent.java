/*
 * Empty final serializable class that compares by reference, since it has no Lombok annotations.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class TriggerEvent implements Serializable {
}
