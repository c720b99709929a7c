/*
 * Progress-row holder whose public progressBar is not set by the constructor, so whoever creates
 * the holder must assign it.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class KickUserProgressViewHolder extends AbstractPlanViewHolder {
    public ProgressBar progressBar;

    public KickUserProgressViewHolder(View v_progress) {
        super(v_progress);
    }
}
