/*
 * Two constants, with PROGRESS_SHOW at ordinal 0 and PROGRESS_GONE at ordinal 1.
 */
package com.zz.studyroom.adapter;

public enum ListProgressState {
    PROGRESS_SHOW,
    PROGRESS_GONE
}
