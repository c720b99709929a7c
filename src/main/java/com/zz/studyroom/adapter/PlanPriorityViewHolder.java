/*
 * Caches the views of one plan row by looking each one up once in the constructor, so binding code
 * can set them without repeated findViewById calls. Every field is final and is set when the
 * holder is built. An id missing from the inflated layout leaves its field null.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;

public final class PlanPriorityViewHolder extends RecyclerView.ViewHolder {
    public final ImageView checkedIcon;
    public final ImageView repeatIcon;
    public final TextView sub2Text;
    public final TextView subText;
    public final TextView titleText;
    public final View itemLayout;

    public PlanPriorityViewHolder(View content) {
        super(content);
        this.checkedIcon = (ImageView)content.findViewById(R.id.iv_checked);
        this.repeatIcon = (ImageView)content.findViewById(R.id.iv_repeat);
        this.titleText = (TextView)content.findViewById(R.id.tv_title);
        this.subText = (TextView)content.findViewById(R.id.tv_sub);
        this.sub2Text = (TextView)content.findViewById(R.id.tv_sub_detail);
        this.itemLayout = content.findViewById(R.id.layout_item);
    }
}
