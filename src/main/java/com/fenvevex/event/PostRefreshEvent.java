/*
 * Empty class that is not Serializable; instances compare only by identity.
 */
package com.fenvevex.event;

public final class PostRefreshEvent {

}
