/*
 * Text list holder for a progress row; progressBar is assigned outside the constructor.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class ProgressHolder extends TextListHolder {
    public ProgressBar progressBar;

    public ProgressHolder(View itemView) {
        super(itemView);
    }
}
