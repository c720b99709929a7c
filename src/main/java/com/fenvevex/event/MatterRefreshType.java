/*
 * Three refresh targets, each usable as the sole value of RefreshEvent.
 */
package com.fenvevex.event;

public enum MatterRefreshType {
    refreshMatterRV,
    refreshSelectedDateInfoTV,
    refreshSetDateTV
}
