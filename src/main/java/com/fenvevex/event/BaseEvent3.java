/*
 * Abstract Serializable base with no members, adding nothing beyond serializability.
 */
package com.fenvevex.event;

import java.io.Serializable;

public abstract class BaseEvent3 implements Serializable {

}
