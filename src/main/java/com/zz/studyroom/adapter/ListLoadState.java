/*
 * Load states for a list's progress row: shown or gone.
 */
package com.zz.studyroom.adapter;

public enum ListLoadState {
    PROGRESS_SHOW,
    PROGRESS_GONE;

    ListLoadState() {
    }
}
