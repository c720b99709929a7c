/*
 * Data-free notification: any two TaskGroupUpdateEvent instances are equal and share hash code 1,
 * since the class holds no state.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class TaskGroupUpdateEvent implements Serializable {
    public TaskGroupUpdateEvent() {
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TaskGroupUpdateEvent)) return false;
        return true;
    }

    public final int hashCode() {
        int result = 1;
        return result;
    }

    public final String toString() {
        return "TaskGroupUpdateEvent()";
    }
}
