/*
 * Two-value enum naming whether a progress indicator is shown or hidden.
 */
package com.zz.studyroom.adapter;

public enum KickUserProgressState {
    PROGRESS_SHOW,
    PROGRESS_GONE
}
