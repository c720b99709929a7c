package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.view.SmoothCheckBox;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Card holder of TaskSquareAdapter (item_task_square); onCreateViewHolder fills the fields: the
 * content row, the week and recent strips, the title, content, last time, repeat, today, total and
 * target texts, the click, undo and record actions, the today check, the divider and the expanding part.
 */
public final class TaskCardHolder extends RecyclerView.ViewHolder {
    public LinearLayout contentRow;
    public LinearLayout weekStrip;
    public LinearLayout recentStrip;
    public TextView titleText;
    public TextView contentText;
    public TextView lastTimeText;
    public TextView repeatFlagText;
    public TextView todayStatusText;
    public TextView totalText;
    public TextView targetProgressText;
    public TextView clickText;
    public TextView revertText;
    public TextView markText;
    public SmoothCheckBox todayCheck;
    public View divider;
    public ExpandableLayout expandLayout;

    public TaskCardHolder(View view) {
        super(view);
    }
}
