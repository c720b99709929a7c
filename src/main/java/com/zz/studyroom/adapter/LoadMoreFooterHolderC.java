/*
 * Holder built on BaseHolderG with one ProgressBar field; the constructor leaves the bar null.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class LoadMoreFooterHolderC extends BaseHolderG {
    public ProgressBar progressBar;

    public LoadMoreFooterHolderC(View view) {
        super(view);
    }
}
