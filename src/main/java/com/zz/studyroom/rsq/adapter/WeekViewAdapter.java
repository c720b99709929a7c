/*
 * Supplies RecyclerView rows for a calendar schedule list, inflating each row from
 * rsq_item_schedule_calendar into a CalendarViewHolder. Each bound row stores its adapter position
 * as the view tag and gets the same ClickDispatcher, so one listener serves every row and the
 * position travels with the view.
 */
package com.zz.studyroom.rsq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;

import java.util.ArrayList;

import app.listeners.ClickDispatcher;

import holder.CalendarViewHolder;

public class WeekViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ClickDispatcher clickListener = new ClickDispatcher(19, this);
    /**
     * Holds Plan entries, as the cast when binding shows, and its size is the row count, so no
     * rows appear until entries are added.
     */
    public final ArrayList items = new ArrayList<>();
    public final Context context;

    public WeekViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        ArrayList items = this.items;
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CalendarViewHolder calendarHolder = (CalendarViewHolder) holder;
        calendarHolder.itemView.setTag(position);
        calendarHolder.itemView.setOnClickListener(this.clickListener);

        Plan plan = null;
        // This bounds check stops a position past the list end from throwing, and plan then stays
        // null.
        if (items != null && items.size() > position) {
            plan = (Plan) items.get(position);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the inflated row root gets no parent-based layout params.
        return new CalendarViewHolder(LayoutInflater.from(context).inflate(R.layout.rsq_item_schedule_calendar, null));
    }
}
