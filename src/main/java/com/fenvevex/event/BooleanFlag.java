package com.fenvevex.event;

/**
 * The flag is public, final and set once. It has no equals override and is not Serializable.
 */
public final class BooleanFlag {

    public final boolean flag;

    public BooleanFlag(boolean flag) {
        this.flag = flag;
    }
}
