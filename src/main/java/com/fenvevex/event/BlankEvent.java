/*
 * Field-less final class that, unlike most types here, does not implement Serializable.
 */
package com.fenvevex.event;

public final class BlankEvent {
}
