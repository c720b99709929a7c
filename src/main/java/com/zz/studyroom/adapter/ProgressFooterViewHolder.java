/*
 * Progress footer holder; progressBar is left null by the constructor and must be assigned after
 * construction.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class ProgressFooterViewHolder extends BaseViewHolder {
    public ProgressBar progressBar;

    public ProgressFooterViewHolder(View itemView) {
        super(itemView);
    }
}
