/*
 * Two values marking whether a progress indicator is shown or gone.
 */
package com.zz.studyroom.adapter;

public enum ProgressState {
    PROGRESS_SHOW,
    PROGRESS_GONE,
}
