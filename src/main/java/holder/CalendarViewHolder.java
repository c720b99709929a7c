/*
 * Holds one calendar row view for WeekViewAdapter and adds nothing beyond the item view
 * RecyclerView.ViewHolder keeps.
 */
package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of rsq_item_schedule_calendar in WeekViewAdapter.
 */
public final class CalendarViewHolder extends RecyclerView.ViewHolder {
    public CalendarViewHolder(View itemView) {
        super(itemView);
    }
}
