package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/**
 * progressBar is not set by the constructor; the creator must assign it.
 */
public final class ProgressHolder2 extends BaseViewHolder3 {
    public ProgressBar progressBar;
    public ProgressHolder2(@NonNull View itemView) {
        super(itemView);
    }
}
