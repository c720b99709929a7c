/*
 * Shows a list of Matter entries as cards in a RecyclerView and lets rows be reordered by
 * dragging. onCreateViewHolder inflates one card layout and caches its views in a
 * MatterViewHolder. onBindViewHolder fills in the title, content, colour strip, slash-formatted
 * date and a day count with a label for before or after, then wires a click that hands the current
 * position to ItemClickListener. onItemMoved rewrites the matters list in place, so the list order
 * always matches the display order.
 */
package com.zz.studyroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActionDispatcher;
import app.calendar.ItemClickListener;
import touch.OnItemMoveListener;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.calendar.CustomDate;

import java.util.ArrayList;
import java.util.Collections;

public final class MatterAdapter extends RecyclerView.Adapter implements OnItemMoveListener {
    public final Context context;
    public ActionDispatcher listener;

    /**
     * Raw list of Matter objects. The constructor stores the caller's list itself, so the caller
     * and the adapter see the same order and contents.
     */
    public ArrayList matters;

    public int anchor = 0;

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        int i;

        if (fromPosition < toPosition) {
            for (i = fromPosition; i < toPosition; ++i) {
                Collections.swap(this.matters, i, i + 1);
            }
        } else {
            for (i = fromPosition; i > toPosition; --i) {
                Collections.swap(this.matters, i, i - 1);
            }
        }

        // Called after the list has changed, so RecyclerView animates the row from its old slot to
        // its new one.
        this.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is still
        // passed so its layout params apply.
        MatterViewHolder result = new MatterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_days_matter, parent, false));
        result.cardView = (CardView) result.itemView.findViewById(R.id.cardview_item);
        result.titleText = (TextView) result.itemView.findViewById(R.id.tv_title);
        result.dateText = (TextView) result.itemView.findViewById(R.id.tv_date);
        result.contentText = (TextView) result.itemView.findViewById(R.id.tv_content);
        result.colorLayout = (LinearLayout) result.itemView.findViewById(R.id.layout_color);
        result.beforeLaterText = (TextView) result.itemView.findViewById(R.id.tv_before_later);
        result.dayNumText = (TextView) result.itemView.findViewById(R.id.tv_day_num);

        return result;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MatterViewHolder holder = (MatterViewHolder) viewHolder;
        Matter matter = (Matter) this.matters.get(position);

        holder.titleText.setText(matter.getTitle());
        holder.contentText.setText(matter.getContent());

        String color = matter.getColor();
        // A null or empty colour clears the colour strip's background.
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot
            // read as a colour.
            holder.colorLayout.setBackgroundColor(Color.parseColor(color));
        } else {
            holder.colorLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        // The matter's date string is parsed as a compact date and shown again in slash form.
        CustomDate date = CustomDate.parseCompact(matter.getDateStr());
        holder.dateText.setText(CustomDate.formatSlash(date));

        int days = CustomDate.daysBetween(new CustomDate(), date);

        TextView beforeLaterText = holder.beforeLaterText;

        // The sign picks the label and the absolute value is shown. A count of -3 gives the second
        // label and "3天", while 0 counts as the first label.
        if (days >= 0) {
            beforeLaterText.setText("还有");
        } else {
            beforeLaterText.setText("已经");
        }

        String str = Integer.toString(Math.abs(days)) + "天";
        holder.dayNumText.setText(str);

        // The listener reads the current position when clicked; ItemClickListener skips any
        // position outside the list, RecyclerView.NO_POSITION included.
        holder.cardView.setOnClickListener(v -> new ItemClickListener(holder.getAdapterPosition(), 6, this).onClick(v));
    }

    /**
     * Only the reference to the list is kept; nothing is copied.
     */
    public MatterAdapter(Context context, ArrayList matters) {
        this.matters = matters;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.matters.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so onCreateViewHolder never looks at viewType.
        return 1;
    }
}
