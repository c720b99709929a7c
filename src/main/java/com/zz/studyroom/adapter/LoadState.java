/*
 * Two states that show or hide a list's loading progress indicator.
 */
package com.zz.studyroom.adapter;

public enum LoadState {
    // Loading
    PROGRESS_SHOW,
    // Gone
    PROGRESS_GONE
}
