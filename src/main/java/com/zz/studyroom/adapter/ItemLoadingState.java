package com.zz.studyroom.adapter;

/**
 * Per-item loading state: progress indicator shown or hidden.
 */
public enum ItemLoadingState {
  PROGRESS_SHOW,
  PROGRESS_GONE;

  ItemLoadingState() {
  }
}
