/*
 * Click handler shared by an image tile's delete button and the tile itself. The action field
 * chooses the behaviour: 0 deletes the row, any other value reports the tap.
 */
package com.zz.studyroom.thirdpart.pictureSelector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridItemClickListener implements View.OnClickListener {
    public final int action; //0:delete 1:content
    public final GridImgAdapter adapter;
    public final GridViewHolder holder;

    public GridItemClickListener(GridImgAdapter adapter, GridViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // The position is read at click time because earlier deletions shift rows after
                // this holder was bound.
                int adapterPosition = holder.getAdapterPosition();
                // Clicks are ignored while the row has no position or when the position lies past
                // the end of items.
                if (adapterPosition != RecyclerView.NO_POSITION && adapter.items.size() > adapterPosition) {
                    adapter.items.remove(adapterPosition);
                    adapter.notifyItemRemoved(adapterPosition);
                    // Rows are rebound from the removed position on; for example, deleting index 2
                    // of 5 leaves 4 items and refreshes from 2.
                    adapter.notifyItemRangeChanged(adapterPosition, adapter.items.size());
                }
                break;
            }
            default: {
                // Non-delete actions are attached only when itemListener is set, so it is called
                // here with the holder's absolute position.
                int adapterPosition = holder.getAbsoluteAdapterPosition();
                adapter.itemListener.onItemClick(adapterPosition);
                break;
            }
        }
    }
}
