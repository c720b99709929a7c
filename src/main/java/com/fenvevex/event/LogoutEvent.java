/*
 * Carries no data; equals is true for any LogoutEvent and hashCode returns 1, so every instance
 * counts as the same value.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class LogoutEvent implements Serializable {
    public LogoutEvent() {
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LogoutEvent)) return false;
        return true;
    }

    public final int hashCode() {
        int result = 1;
        return result;
    }

    public final String toString() {
        return "LogoutEvent()";
    }
}
