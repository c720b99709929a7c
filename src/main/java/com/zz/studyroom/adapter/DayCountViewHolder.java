/*
 * Caches the views of one day-count card, looked up by ID once in the constructor so binding code
 * can set the title, content, date, color strip, before/after label and day number without
 * searching the layout again. The view passed in must come from a layout that has all seven IDs;
 * findViewById returns null for a missing one, the cast lets it through, and the failure only
 * shows when that field is used.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;

public final class DayCountViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final TextView titleText;
    public final TextView contentText;
    public final LinearLayout colorLayout;
    public final TextView beforeLaterText;
    public final TextView dayNumText;
    public final TextView dateText;
    
    public DayCountViewHolder(View view) {
        super(view);
        this.cardView = (CardView)view.findViewById(R.id.cardview_item);
        this.titleText = (TextView)view.findViewById(R.id.tv_title);
        this.dateText = (TextView)view.findViewById(R.id.tv_date);
        this.contentText = (TextView)view.findViewById(R.id.tv_content);
        this.colorLayout = (LinearLayout)view.findViewById(R.id.layout_color);
        this.beforeLaterText = (TextView)view.findViewById(R.id.tv_before_later);
        this.dayNumText = (TextView)view.findViewById(R.id.tv_day_num);
    }
}
