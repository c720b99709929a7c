/*
 * Caches the views of one plan row, found by ID once in the constructor: selection and reminder
 * icons, title, content, start date, time and repeat texts, and the row and meta layouts. Because
 * the fields are final and set only here, binding code reads them directly on every rebind. A
 * layout that lacks one of the IDs leaves that field null, and the failure appears only when the
 * field is used.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;

public final class PlanItemViewHolder extends SelectableBaseViewHolder {

    public final LinearLayout itemLayout;

    public final LinearLayout metaLayout;
    
    public final ImageView selectedIcon;
    
    public final ImageView reminderIcon;
    
    public final TextView titleText;
    public final TextView contentText;
    public final TextView startDateText;
    public final TextView timeText;
    public final TextView repeatText;
    
    public PlanItemViewHolder(View view) {
        super(view);
        this.itemLayout = (LinearLayout)view.findViewById(R.id.layout_item);
        this.metaLayout = (LinearLayout)view.findViewById(R.id.layout_meta);
        this.selectedIcon = (ImageView)view.findViewById(R.id.iv_selected);
        this.reminderIcon = (ImageView)view.findViewById(R.id.iv_reminder);
        this.titleText = (TextView)view.findViewById(R.id.tv_title);
        this.contentText = (TextView)view.findViewById(R.id.tv_content);
        this.startDateText = (TextView)view.findViewById(R.id.tv_start_date);
        this.timeText = (TextView)view.findViewById(R.id.tv_time);
        this.repeatText = (TextView)view.findViewById(R.id.tv_repeat);
    }
}
