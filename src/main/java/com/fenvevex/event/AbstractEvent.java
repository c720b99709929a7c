/*
 * Empty abstract base class that only marks subclasses as Serializable.
 */
package com.fenvevex.event;

import java.io.Serializable;

public abstract class AbstractEvent implements Serializable {
}
