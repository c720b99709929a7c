/*
 * Row holder exposing a sliding segmented control, assigned after construction.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import com.zz.studyroom.view.SlidingSegmentedControl;

public final class SegmentHolder extends BaseHolder {
    public SlidingSegmentedControl segmentedControl;
    public SegmentHolder(View v) {
        super(v);
    }
}
