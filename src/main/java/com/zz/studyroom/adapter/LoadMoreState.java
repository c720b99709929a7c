/*
 * Two states for a load-more indicator: shown or gone.
 */
package com.zz.studyroom.adapter;

public enum LoadMoreState {
    PROGRESS_SHOW,
    PROGRESS_GONE;

    LoadMoreState() {
    }
}
