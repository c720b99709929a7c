/*
 * Abstract common type for avatar list holders, adding nothing to ViewHolder.
 */
package com.zz.studyroom.adapter;

import android.view.View;

public abstract class AvatarListHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public AvatarListHolder(View itemView) {
        super(itemView);
    }
}
