/*
 * Keeps direct references to the views of one task row, so that binding a recycled row can set
 * texts, checks, progress and expansion without looking views up again. The constructor only hands
 * the row view to RecyclerView.ViewHolder, so each field stays null until the adapter assigns it.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.zz.studyroom.view.SmoothCheckBox;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Row holder of TaskAdapter (item_task); TaskAdapter.onCreateViewHolder fills every field.
 */
public final class TaskViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView contentText;
    public TextView extText;
    public TextView clickText;
    public LinearLayout lockStatLayout;
    public LinearLayout clickStatLayout;
    public LinearLayout weekLayout;
    public LinearLayout recentLayout;
    public LinearLayout lastTimeLayout;
    public LinearLayout dueDateLayout;
    public LinearLayout repeatFlagLayout;
    public SmoothCheckBox todayLockCheck;
    public TextView todayLockText;
    /**
     * Label and value are separate views, so each can be shown, hidden or restyled on its own.
     */
    public TextView totalLockLabel;
    public TextView totalLockText;
    public TextView totalNumLabel;
    public TextView totalNumText;
    public TextView targetText;
    public TextView targetProgressText;
    public RoundCornerProgressBar roundProgressBar;
    public SmoothCheckBox todayClickCheck;
    public TextView todayClickText;
    public LinearLayout contentLayout;
    public LinearLayout targetLayout;
    public ExpandableLayout expandLayout;
    public View dividerView;
    public TextView successText;
    public TextView revertText;
    public TextView markText;
    public TextView numText;
    public TextView lastTimeText;
    public TextView repeatFlagText;
    public TextView dueDateText;

    /**
     * Does no view lookup itself; reading any field before the adapter has assigned it yields
     * null.
     */
    public TaskViewHolder(View view) {
        super(view);
    }
}
