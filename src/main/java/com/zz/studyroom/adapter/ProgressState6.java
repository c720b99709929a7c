package com.zz.studyroom.adapter;

/**
 * Two states, shown or gone; the constructor does nothing.
 */
public enum ProgressState6 {
    PROGRESS_SHOW,
    PROGRESS_GONE;

    ProgressState6() {
    }
}
