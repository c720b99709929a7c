package com.zz.studyroom.adapter;

/**
 * Two values only: the progress indicator is shown or it is gone.
 */
public enum FooterProgressState {
    PROGRESS_SHOW,
    PROGRESS_GONE;

    FooterProgressState() {
    }
}
