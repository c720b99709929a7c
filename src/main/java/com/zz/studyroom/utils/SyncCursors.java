/*
 * Holds one update-time cursor each for posts, replies and tags.
 */
package com.zz.studyroom.utils;

public final class SyncCursors {
    public long postCursor;
    public long replyCursor;
    public long tagCursor;
}
