/*
 * Shown or gone: the two states of a loading indicator.
 */
package com.zz.studyroom.adapter;

public enum LoadingState {
    PROGRESS_SHOW,
    PROGRESS_GONE;

    LoadingState() {
    }
}
