package com.zz.studyroom.adapter;

/**
 * Two footer states: progress indicator shown or hidden.
 */
public enum FooterLoadingState {
  PROGRESS_SHOW,
  PROGRESS_GONE;

  FooterLoadingState() {
  }
}
