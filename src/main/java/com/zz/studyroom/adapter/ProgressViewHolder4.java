package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

/**
 * progressBar is not set by the constructor, so whoever creates the holder must assign it.
 */
public final class ProgressViewHolder4 extends AbstractPlanViewHolder {
    public ProgressBar progressBar;

    public ProgressViewHolder4(View v_progress) {
        super(v_progress);
    }
}
