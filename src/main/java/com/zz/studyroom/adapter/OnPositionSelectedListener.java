package com.zz.studyroom.adapter;

/**
 * Callback that receives a newly selected position as an int index.
 */
public interface OnPositionSelectedListener {
  void onPositionChanged(int position);
}
