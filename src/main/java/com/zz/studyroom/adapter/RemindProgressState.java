/*
 * Two states that tell whether a reminder progress indicator is shown or gone.
 */
package com.zz.studyroom.adapter;

public enum RemindProgressState {
    PROGRESS_SHOW,
    PROGRESS_GONE;

    RemindProgressState() {
    }
}
