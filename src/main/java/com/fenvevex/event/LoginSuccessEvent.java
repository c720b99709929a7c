/*
 * Signal object with no fields: equals accepts any instance of this final class and hashCode is
 * the constant 1, so all instances are interchangeable.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class LoginSuccessEvent implements Serializable {
    public LoginSuccessEvent() {
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoginSuccessEvent)) return false;
        return true;
    }

    public final int hashCode() {
        int result = 1;
        return result;
    }

    public final String toString() {
        return "LoginSuccessEvent()";
    }
}
