/*
 * Avatar list holder for a progress row; the constructor leaves progressBar unset.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class AvatarProgressHolder extends AvatarListHolder {
    public ProgressBar progressBar;

    public AvatarProgressHolder(View itemView) {
        super(itemView);
    }
}
