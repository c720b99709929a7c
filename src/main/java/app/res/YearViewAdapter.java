/*
 * Shows each MonthItem of items as a centred TextView reading the month number plus "月", and hands
 * a tap on that cell to listener with the item's year and month.
 */
package app.res;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.YearRecyclerView;

import java.util.ArrayList;

/** The months of a year page (MonthItem items), one text cell each; a tap tells the listener its year and month. */
public class YearViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list; every element must be a MonthItem, or binding throws ClassCastException.
     */
    public final ArrayList items = new ArrayList();
    public YearRecyclerView.OnMonthSelectedListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonthItem item = (MonthItem) items.get(position);
        ((TextView) holder.itemView).setText(item.month + "月");
        // listener is read at tap time, so one set after binding still gets taps; with none set, a
        // tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onMonthSelected(item.year, item.month);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
