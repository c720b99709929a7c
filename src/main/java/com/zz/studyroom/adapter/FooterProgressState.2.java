package com.zz.studyroom.adapter;

/**
 * Two constants, shown then gone; declaration order fixes their ordinals.
 */
public enum FooterProgressState {
    PROGRESS_SHOW,
    PROGRESS_GONE
}
