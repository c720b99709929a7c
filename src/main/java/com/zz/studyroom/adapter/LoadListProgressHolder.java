/*
 * Load list holder carrying a progress bar that the constructor leaves unset.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class LoadListProgressHolder extends LoadListHolder {
    public ProgressBar progressBar;

    public LoadListProgressHolder(View itemView) {
        super(itemView);
    }
}
