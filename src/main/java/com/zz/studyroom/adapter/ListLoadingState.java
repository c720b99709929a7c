package com.zz.studyroom.adapter;

/**
 * List loading state: progress indicator shown or hidden.
 */
public enum ListLoadingState {
  PROGRESS_SHOW,
  PROGRESS_GONE;

  ListLoadingState() {
  }
}
