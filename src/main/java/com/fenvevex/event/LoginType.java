/*
 * Two login kinds, carried by LoginQuickEvent as its only value.
 */
package com.fenvevex.event;

public enum LoginType {
    QQ,
    WX
}
