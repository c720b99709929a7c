/*
 * Holds one final boolean; without an equals override, instances compare by identity.
 */
package com.fenvevex.event;

public final class MonthViewExpandStateEvent {

    public final boolean flag;

    public MonthViewExpandStateEvent(boolean flag) {
        this.flag = flag;
    }
}
