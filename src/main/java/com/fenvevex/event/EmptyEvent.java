/*
 * Empty final class with no interfaces, fields or methods of its own.
 */
package com.fenvevex.event;

public final class EmptyEvent {
}
