package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

/**
 * progressBar starts null; the creating adapter must assign it.
 */
public final class LoadMoreFooterHolderA extends BaseHolderE {
    public ProgressBar progressBar;

    public LoadMoreFooterHolderA(View view) {
        super(view);
    }
}
