package com.zz.studyroom.adapter;

/**
 * Two values only: the progress indicator is shown or it is gone.
 * Two constants, shown then gone; declaration order fixes their ordinals.
 */
public enum FooterProgressState {
    PROGRESS_SHOW,
    PROGRESS_GONE;

    FooterProgressState() {
    }
}
