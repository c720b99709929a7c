/*
 * Stateless marker with no fields; equals is a type check only and hashCode returns the constant
 * 1, making all instances equal.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class TaskLayoutSwitchEvent implements Serializable {
    public TaskLayoutSwitchEvent() {
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TaskLayoutSwitchEvent)) return false;
        return true;
    }

    public final int hashCode() {
        int result = 1;
        return result;
    }

    public final String toString() {
        return "TaskLayoutSwitchEvent()";
    }
}
