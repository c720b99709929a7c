/*
 * Adapter for a reorderable list of Plan rows, each showing a trimmed title, an optional
 * time/lock-minute subtitle, a done/undone check icon and either an edit or a delete icon
 * depending on editMode. onCreateViewHolder looks up the row views once per holder;
 * onBindViewHolder fills them from plans and calls updateItemStyle for the done styling. Click
 * handling goes to MorePopupClickListener and PlanAdapterClickListener. The plans list is shared
 * by reference with whoever built the adapter: drag moves reorder it in place through onItemMoved,
 * and every bind reads from it.
 */
package com.zz.studyroom.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;

import touch.OnItemMoveListener;

/**
 * Implements OnItemMoveListener so a drag helper can reorder rows; getItemCount and
 * onBindViewHolder both read the same plans list that onItemMoved mutates.
 */
public final class PlanAdapter extends RecyclerView.Adapter<InfoHolder> implements OnItemMoveListener {
    public final Context context;
    public ArrayList<Plan> plans;
    /**
     * Chooses which trailing icon each row shows; rows only pick up a change once they are
     * rebound.
     */
    public boolean editMode = false;

    /**
     * Only isDone == 1 counts as done; any other value gets the undone styling. Both branches set
     * the icon, paint flags and title colour, so a recycled holder never keeps styling from a
     * different plan.
     */
    public final void updateItemStyle(InfoHolder holder, Plan plan) {
        if (plan.getIsDone() == 1) {
            holder.arrowIcon.setImageResource(R.drawable.ic_todo_checked_gray);
            holder.titleView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.subtitleView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            return;
        }
        holder.arrowIcon.setImageResource(R.drawable.ic_todo_unchecked);
        // Replacing the flags outright clears any strike-through
        // left from a recycled done row.
        holder.titleView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        holder.subtitleView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        holder.titleView.setTextColor(context.getResources().getColor(R.color.gray_333333));
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(plans, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(plans, i, i - 1);
            }
        }
        // Tells RecyclerView about the move without rebinding, which is why click listeners
        // resolve positions at click time.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final int getItemCount() {
        return plans.size();
    }

    @Override
    public final void onBindViewHolder(InfoHolder infoHolder, int position) {

        InfoHolder holder = infoHolder;
        Plan plan = plans.get(position);
        if (AppUtils.hasNonEmptyText(plan.getTitle())) {
            holder.titleView.setText(plan.getTitle().trim());
        } else {
            holder.titleView.setText("");
        }
        // The subtitle is hidden only when start, end and lock minutes are all null.
        if (plan.getStartTime() == null && plan.getEndTime() == null && plan.getLockMinute() == null) {
            holder.subtitleView.setVisibility(View.GONE);
        } else {
            holder.subtitleView.setVisibility(View.VISIBLE);
            // Builds "start - end  N分钟 ". With only an end time it starts with " - ", and the
            // two-space gap before the minutes is added only when a start time exists.
            String timeText = "";
            if (plan.getStartTime() != null) {
                timeText = CommonUtils.formatTime(plan.getStartTime());
            }
            if (plan.getEndTime() != null) {
                timeText = TextHelper.concatThree(timeText, " - ", CommonUtils.formatTime(plan.getEndTime()));
            }
            if (plan.getLockMinute() != null) {

                if (plan.getStartTime() != null) {
                    timeText = TextHelper.concatTwo(timeText, "  ");
                }
                timeText = TextHelper.concatTwo(timeText, plan.getLockMinute() + "分钟 ");
            }
            holder.subtitleView.setText(timeText);
        }
        updateItemStyle(holder, plan);
        // This listener keeps the Plan object captured at bind time, not a position.
        holder.arrowIcon.setOnClickListener(new MorePopupClickListener(this, plan, holder, 1));
        holder.actionLayout.setOnClickListener(positionListener(holder, 1));
        // Exactly one of editIcon or deleteIcon is visible, and only the visible one gets a
        // listener here (type 0 for edit mode, type 2 otherwise).
        if (editMode) {
            holder.editIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);
            holder.editIcon.setOnClickListener(positionListener(holder, 0));
        } else {
            holder.editIcon.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setOnClickListener(positionListener(holder, 2));
        }
    }

    /**
     * Reads getAdapterPosition when the click happens rather than at bind time. This keeps the
     * index right after onItemMoved shifts rows without rebinding them. Clicks that arrive while
     * the holder has no position (NO_POSITION) are dropped.
     */
    private View.OnClickListener positionListener(final InfoHolder holder, final int type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    new PlanAdapterClickListener(PlanAdapter.this, current, type).onClick(v);
                }
            }
        };
    }

    @Override
    public final int getItemViewType(int i) {
        // Every row uses the same view type, so all holders are interchangeable when recycled.
        return 1;
    }

    @Override
    public final InfoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_plan, viewGroup, false);
        InfoHolder holder = new InfoHolder(v);
        holder.actionLayout = (LinearLayout) v.findViewById(R.id.layout_item);
        holder.titleView = v.findViewById(R.id.tv_title);
        holder.arrowIcon = v.findViewById(R.id.iv_checked);
        holder.subtitleView = v.findViewById(R.id.tv_time);
        holder.deleteIcon = (ImageView) v.findViewById(R.id.iv_lock);
        holder.editIcon = (ImageView) v.findViewById(R.id.iv_delete);
        return holder;
    }

    /**
     * The raw ArrayList is stored as-is without copying, so later changes by the caller or by
     * onItemMoved affect both sides.
     */
    public PlanAdapter(Context context, ArrayList plans) {
        this.plans = plans;
        this.context = context;
    }
}
