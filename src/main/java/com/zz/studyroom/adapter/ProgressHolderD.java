package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

/** Load-more footer of the post list; progressBar is assigned after construction. */
public final class ProgressHolderD extends BaseHolderC {
    public ProgressBar progressBar;

    public ProgressHolderD(View view) {
        super(view);
    }
}
