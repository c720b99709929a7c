/*
 * Carries one boolean flag that is set only in the constructor, since there is no setter, and
 * compares instances by that flag alone.
 */
package com.fenvevex.event;

import java.io.Serializable;

public final class LockingEvent implements Serializable {

    private boolean onBackPressAble;

    public LockingEvent(boolean onBackPressAble) {
        this.onBackPressAble = onBackPressAble;
    }

    public final boolean getOnBackPressAble() {
        return this.onBackPressAble;
    }

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LockingEvent)) return false;
        LockingEvent other = (LockingEvent) o;
        if (this.onBackPressAble != other.onBackPressAble) return false;
        return true;
    }

    public final int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Folds the flag into the hash with fixed constants: true gives 1*59+79 = 138 and false
        // gives 1*59+97 = 156.
        result = result * PRIME + (this.onBackPressAble ? 79 : 97);
        return result;
    }

    public final String toString() {
        return "LockingEvent(onBackPressAble=" + this.onBackPressAble + ")";
    }
}
