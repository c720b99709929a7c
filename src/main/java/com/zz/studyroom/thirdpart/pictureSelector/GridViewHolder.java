/*
 * Holder that caches the three views of one grid tile; GridImgAdapter.onCreateViewHolder fills the
 * fields after construction.
 */
package com.zz.studyroom.thirdpart.pictureSelector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GridViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageView deleteButton;
    public TextView durationText;

    public GridViewHolder(View itemView) {
        super(itemView);
    }
}
