/*
 * Holds the five text views of a notice row; they are looked up once by id in the constructor and
 * kept in final fields, so each rebind of a recycled row reuses them. An id missing from the
 * inflated layout leaves its field null, which surfaces only when a binder uses it.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;

public final class NoticeViewHolder extends RecyclerView.ViewHolder {
    public final TextView typeView;
    public final TextView timeView;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView parentPostView;

    public NoticeViewHolder(View itemView) {
        super(itemView);
        typeView = (TextView) itemView.findViewById(R.id.tv_type);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        contentView = (TextView) itemView.findViewById(R.id.tv_content);
        parentPostView = (TextView) itemView.findViewById(R.id.tv_parent_post);
    }
}
