/*
 * Two states for a footer progress row, shown or gone.
 */
package com.zz.studyroom.adapter;

public enum FooterState {
    PROGRESS_SHOW,
    PROGRESS_GONE;

    FooterState() {
    }
}
