/*
 * Empty marker: the final class has no fields, so equals reduces to an instanceof check and every
 * instance hashes to 1.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class MatterRefreshEvent implements Serializable {
    public MatterRefreshEvent() {
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MatterRefreshEvent)) return false;
        return true;
    }

    public final int hashCode() {
        int result = 1;
        return result;
    }

    public final String toString() {
        return "MatterRefreshEvent()";
    }
}
