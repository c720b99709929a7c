/*
 * Holder extending RemindBaseHolder with a single progress bar field, which the constructor leaves
 * null.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public final class RemindProgressHolder extends RemindBaseHolder {
    public ProgressBar progressBar;
    public RemindProgressHolder(@NonNull View itemView) {
        super(itemView);
    }
}
