package app.common;

/**
 * A fixed array of slots and how many of them are free.
 */
public final class SlotArray {
    public Object[] slots;
    public int count;
}
