/*
 * Member-less abstract serializable base; extending it adds only the Serializable marker.
 */
package com.fenvevex.event;

import java.io.Serializable;

public abstract class CommonEventBase implements Serializable {
}
