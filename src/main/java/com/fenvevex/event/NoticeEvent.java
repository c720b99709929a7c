/*
 * Empty final serializable class; equals is not overridden, so instances compare by identity.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class NoticeEvent implements Serializable {
}
