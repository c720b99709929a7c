/*
 * RecyclerView holder for one row view; its binding field stays null until assigned.
 */
package widget.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExpandableRowBinder;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ExpandableRowBinder binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
