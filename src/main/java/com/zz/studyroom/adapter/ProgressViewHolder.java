/*
 * Progress-row holder whose constructor leaves the public progressBar unset, so the code creating
 * it must assign it.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class ProgressViewHolder extends AbstractViewHolder {

    public ProgressBar progressBar;

    public ProgressViewHolder(View rootView) {
        super(rootView);
    }
}
