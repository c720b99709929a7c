/*
 * Progress footer states: the indicator shown, or gone.
 */
package com.zz.studyroom.adapter;

public enum ProgressFooterState {
    PROGRESS_SHOW,
    PROGRESS_GONE;

    ProgressFooterState() {
    }
}
