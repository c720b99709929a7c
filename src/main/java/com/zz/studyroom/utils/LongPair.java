package com.zz.studyroom.utils;

/**
 * Mutable holder. Both fields start at 0 and can be written from anywhere.
 */
public final class LongPair {
    /** First element */
    public long first;
    /** Second element */
    public long second;
}
