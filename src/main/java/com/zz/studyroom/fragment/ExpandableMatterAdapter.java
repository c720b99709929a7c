/*
 * Keeps a flat list in which each expanded group row is followed by its child rows, and splices
 * those children in or out as groups are expanded or collapsed. expand and collapse change items
 * and then report the exact inserted, removed and shifted ranges to RecyclerView. getItemViewType
 * records the raw type of the row it was asked about in viewType, and onCreateViewHolder reads
 * that field to pick a binder. The view-type number returned to RecyclerView is a key into a
 * SparseArray reached through dragCallback. recyclerViews is kept up to date by the attach and
 * detach callbacks, and collapse reads from it.
 */
package com.zz.studyroom.fragment;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import holder.KindListener;
import com.zz.studyroom.bean.MatterExpandBean;
import tencent.open.TencentEntry;
import expandable.ExpandableItem;
import app.calendar.MatterChildHolder;
import app.calendar.MatterStatusHolder;
import app.adapter.ExpandableRowBinder;
import widget.holder.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class ExpandableMatterAdapter extends RecyclerView.Adapter {
    /**
     * Every adapter position indexes straight into this list. An expanded group's child items sit
     * directly after the group, in child order.
     */
    public ArrayList items;
    /**
     * onAttachedToRecyclerView adds to this list and onDetachedFromRecyclerView removes from it.
     * collapse looks up view holders in the first entry only.
     */
    public ArrayList recyclerViews;

    /**
     * Holds 1 for a MatterExpandBean row and -1 for any other row, as set by the latest
     * getItemViewType call. onCreateViewHolder uses it in place of its own viewType argument.
     */
    public Integer viewType;
    /**
     * Its target field is cast to a SparseArray that maps view-type keys to raw types.
     * getItemViewType fills that array.
     */
    public TencentEntry dragCallback;

    public KindListener expandListener;

    /**
     * Takes an expanded group's child rows out of items and reports the removal.
     * notifyDataSetChanged only controls the listener step, and nested collapses pass false. A
     * collapsed group is skipped. A group whose child list is empty keeps its expanded flag.
     */
    public final void collapse(ExpandableItem item, int position, boolean notifyDataSetChanged) {
        if (item.isExpanded()) {
            List childs = item.getChildItemList();
            if (childs != null && !childs.isEmpty()) {
                ArrayList recyclerViews = this.recyclerViews;
                if (recyclerViews != null && !recyclerViews.isEmpty()) {
                    ItemViewHolder viewHolder = (ItemViewHolder) ((RecyclerView) recyclerViews.get(0))
                            .findViewHolderForAdapterPosition(position);
                    try {
                        ExpandableRowBinder binding = viewHolder.binding;
                        if (binding != null && binding instanceof MatterStatusHolder) {
                            MatterStatusHolder statusHolder = (MatterStatusHolder) binding;
                        }
                    } catch (Exception ignored) {
                    }
                }

                int size = childs.size();

                // Remove the children from the last one, collapsing nested groups first
                for (int end = size - 1; end >= 0; end--) {
                    // Assumes the children sit contiguously after the group. For a group at
                    // position 2 with 3 children, the loop removes indices 5, 4 and 3, back to
                    // front, so the index still to be visited never shifts.
                    int index = end + position + 1;
                    Object obj = this.items.get(index);
                    if (obj instanceof ExpandableItem) {
                        try {
                            // A child that is itself a group is collapsed first at its own index,
                            // with no listener step, so its rows go before it does. If that fails,
                            // the stack trace is printed and the child is still removed.
                            this.collapse((ExpandableItem) obj, index, false);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                    this.items.remove(index);
                }

                int start = position + 1;
                // The removal is reported once, as a single range, after the loop.
                notifyItemRangeRemoved(start, size);
                item.setExpanded(false);
                // Example: 10 rows with a group at 2 that has 3 children. Rows 3 to 5 are reported
                // removed and 7 rows remain. The change range then starts at 3 with count 7 - 2 -
                // 1 = 4, rebinding rows 3 to 6, whose positions moved.
                this.notifyItemRangeChanged(start, this.items.size() - position - 1);
            }

            if (notifyDataSetChanged && expandListener != null) {
                this.scanUpTo(position);
                expandListener.getClass();
            }
        }
    }

    /**
     * Inserts the group's direct children right after it and marks it expanded. Any nested groups
     * among them go in as they are, not expanded. A collapsed group with an empty child list is
     * not changed, but the listener step still runs for it.
     */
    public final void expand(ExpandableItem item, int position) {
        if (!item.isExpanded()) {
            List childs = item.getChildItemList();
            if (childs != null && !childs.isEmpty()) {
                item.setExpanded(true);
                int count = childs.size();

                int index;
                for(index = 0; index < count; ++index) {
                    // Children keep their order and each insertion is reported on its own. With
                    // the group at position 2 and 3 children, they land at 3, 4 and 5.
                    int pos = position + index + 1;
                    items.add(pos,childs.get(index));
                    this.notifyItemInserted(pos);
                }

                // Rebinds from the last inserted child to the end of the list. Example: group at
                // 2, 3 children, 10 rows after insertion; the range starts at 5 with count 5.
                index = position + count;
                if (position != items.size() - 1) {
                    this.notifyItemRangeChanged(index, items.size() - index);
                }

            }

            if (expandListener != null) {
                this.scanUpTo(position);
                expandListener.getClass();
            }

        }
    }

    /**
     * Visits rows 0 to position - 1. The bounds check turns an index past the end of the list into
     * null instead of an exception, and position 0 skips the loop entirely.
     */
    public final void scanUpTo(int position) {
        if (position != 0) {
            for(int i = 0; i < position; ++i) {
                Object obj = i >= 0 && i < items.size()?items.get(i):null;
                if (obj instanceof ExpandableItem) {

                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The type recorded by the last getItemViewType call decides the item layout
        int type = this.viewType;
        ExpandableRowBinder binding;

        // Raw type 1 builds a MatterStatusHolder with position -1, and raw type -1 builds a
        // MatterChildHolder. getItemViewType only ever produces these two values.
        if (type != -1) {
            if (type != 1) {
                binding = null;
            } else {
                MatterStatusHolder statusHolder = new MatterStatusHolder();
                binding = statusHolder;
                statusHolder.position = -1;
            }
        } else {
            binding = new MatterChildHolder();
        }
        // Each binder supplies its own layout. The layout is inflated against parent without
        // attaching, because RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context).inflate(binding.getLayoutId(), parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(itemView);
        viewHolder.itemView.setClickable(true);
        // The binder is stored on the holder so that onBindViewHolder and collapse can reach it
        // later.
        viewHolder.binding = binding;
        binding.initView(viewHolder.itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder)holder;
        Object obj = items.get(position);
        // Before binding, a group row's binder is handed a reference back to this adapter. The
        // cast expects every ExpandableItem row to have been given a MatterStatusHolder.
        if (obj instanceof ExpandableItem) {
            ((MatterStatusHolder)viewHolder.binding).fragment = this;
        }
        viewHolder.binding.bind(position, obj);
    }

    @Override
    public int getItemCount() {
        ArrayList items = this.items;
        // A null list reports zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes whenever rows are inserted or removed
        // above it.
        return (long)position;
    }

    @Override
    public int getItemViewType(int position) {
        Integer type ;

        if(items.get(position) instanceof MatterExpandBean){
            type = 1;
        } else{
            type = -1;
        }

        this.viewType = type;
        SparseArray hashMap= ((SparseArray)dragCallback.target);
        // SparseArray.indexOfValue compares with ==, which matches here because autoboxed 1 and -1
        // come from Integer's cache. A raw type not yet registered gets the next key, equal to the
        // current size. In an empty array the first type seen becomes key 0 and the other becomes
        // 1. RecyclerView receives that key, not the raw type.
        int i = hashMap.indexOfValue(type);
        if(i == -1){
            i = hashMap.size();
            hashMap.put(i,type);
        }
        return i;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerViews.add(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerViews.remove(recyclerView);
    }
}
