/*
 * Long-press handler that starts a drag on an image tile through the ItemTouchHelper of the screen
 * hosting the grid. The host's kind picks the screen type and target supplies the instance. The
 * handler sets two flags on that screen, then checks the size of the screen's own image adapter.
 * With 9 images, the row at layout position 8 is not dragged; with any other count, every
 * long-pressed tile is. Returning true consumes the press.
 */
package com.zz.studyroom.thirdpart.pictureSelector;

import android.view.View;

import app.wrapper.MultiplexAdapter;

import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.activity.ReplyEditAct;

public final class GridItemLongClickListener implements View.OnLongClickListener {
    public final GridImgAdapter adapter;
    public final GridViewHolder holder;

    public GridItemLongClickListener(GridImgAdapter adapter, GridViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        holder.getAbsoluteAdapterPosition();
        MultiplexAdapter host = adapter.host;
        // Kinds 8, 9 and 10 map to PostAddAct, PostEditAct and ReplyAddAct; any other kind is cast
        // to ReplyEditAct.
        switch (host.kind) {
            case 8: {
                PostAddAct act = (PostAddAct) host.target;
                act.canSend = true;
                act.isActive = true;
                int realCount = act.imageAdapter.items.size();
                // The literal 9 matches maxCount's default; with 9 items the adapter has no add
                // tile.
                if (realCount != 9) {
                    act.itemTouchHelper.startDrag(holder);
                } else {
                    // For example, with realCount 9 only layout position 8 is refused a drag.
                    if (holder.getLayoutPosition() != realCount - 1) {
                        act.itemTouchHelper.startDrag(holder);
                    }
                }
                break;
            }
            case 9: {
                PostEditAct act = (PostEditAct) host.target;
                act.firstLoad = true;
                act.ready = true;
                int realCount = act.imageAdapter.items.size();
                // Same drag rule as in the PostAddAct case, applied to this screen's imageAdapter.
                if (realCount != 9) {
                    act.itemTouchHelper.startDrag(holder);
                } else {
                    if (holder.getLayoutPosition() != realCount - 1) {
                        act.itemTouchHelper.startDrag(holder);
                    }
                }
                break;
            }
            case 10: {
                ReplyAddAct act = (ReplyAddAct) host.target;
                act.photoPanelShown = true;
                act.emojiPanelShown = true;
                int realCount = act.photoAdapter.items.size();
                // Same drag rule, applied to the reply screen's photoAdapter.
                if (realCount != 9) {
                    act.itemTouchHelper.startDrag(holder);
                } else {
                    if (holder.getLayoutPosition() != realCount - 1) {
                        act.itemTouchHelper.startDrag(holder);
                    }
                }
                break;
            }
            default: {
                ReplyEditAct act = (ReplyEditAct) host.target;
                act.ready = true;
                act.autoFocus = true;
                int realCount = act.photoAdapter.items.size();
                // Same drag rule for the fallback ReplyEditAct case.
                if (realCount != 9) {
                    act.itemTouchHelper.startDrag(holder);
                } else {
                    if (holder.getLayoutPosition() != realCount - 1) {
                        act.itemTouchHelper.startDrag(holder);
                    }
                }
                break;
            }
        }
        return true;
    }
}
