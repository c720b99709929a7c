package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.view.SmoothCheckBox;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Card holder of TaskSquareAdapter (item_task_square); onCreateViewHolder fills the fields: a the
 * content row, b the week strip, c the recent strip, d..j the title, content, last time, repeat,
 * today, total and target texts, k..m the click, undo and record actions, n the today check, o the
 * divider and p the expanding part.
 */
public final class TaskCardHolder extends RecyclerView.ViewHolder {
    public LinearLayout a;
    public LinearLayout b;
    public LinearLayout c;
    public TextView d;
    public TextView e;
    public TextView f;
    public TextView g;
    public TextView h;
    public TextView i;
    public TextView j;
    public TextView k;
    public TextView l;
    public TextView m;
    public SmoothCheckBox n;
    public View o;
    public ExpandableLayout p;

    public TaskCardHolder(View view) {
        super(view);
    }
}
