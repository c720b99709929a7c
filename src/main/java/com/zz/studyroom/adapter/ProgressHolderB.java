package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

/** Load-more footer of the room rank lists. */
public final class ProgressHolderB extends RoomRankBaseHolder {
    public ProgressBar progressBar;

    public ProgressHolderB(View view) {
        super(view);
    }
}
