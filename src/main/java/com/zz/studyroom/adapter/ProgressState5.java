package com.zz.studyroom.adapter;

/**
 * Two states for a progress row: shown or gone.
 */
public enum ProgressState5 {
    PROGRESS_SHOW,
    PROGRESS_GONE;

    ProgressState5() {
    }
}
