/*
 * Wraps one LoginType chosen at construction, and equality and hashing depend only on that value,
 * with null handled explicitly.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class LoginQuickEvent implements Serializable {

    private LoginType type;

    public LoginQuickEvent(LoginType type) {
        this.type = type;
    }

    public final LoginType getType() {
        return this.type;
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoginQuickEvent)) return false;
        LoginQuickEvent other = (LoginQuickEvent) o;
        Object this$type = this.type, other$type = other.type;
        // Two null types count as equal; otherwise the two enum constants are compared.
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        return true;
    }

    public final int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $type = this.type;
        // A null type hashes to 1*59+43 = 102, while an enum constant contributes its identity
        // hash, so the result can differ between runs.
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        return result;
    }

    public final String toString() {
        return "LoginQuickEvent(type=" + this.type + ")";
    }
}
