/*
 * Footer holder showing a progress row; the constructor does not set progressBar.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class FooterProgressHolder extends FooterListHolder {
    public ProgressBar progressBar;

    public FooterProgressHolder(View itemView) {
        super(itemView);
    }
}
