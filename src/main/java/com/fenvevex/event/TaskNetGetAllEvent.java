/*
 * Holds nothing: every TaskNetGetAllEvent equals every other one and hashes to 1, so instances
 * differ only by identity.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class TaskNetGetAllEvent implements Serializable {
    public TaskNetGetAllEvent() {
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TaskNetGetAllEvent)) return false;
        return true;
    }

    public final int hashCode() {
        int result = 1;
        return result;
    }

    public final String toString() {
        return "TaskNetGetAllEvent()";
    }
}
