/*
 * Drives drag-to-reorder for the image grids of four editing screens: kind 0, 1 and 2 select
 * PostAddAct, PostEditAct and ReplyAddAct, any other value ReplyEditAct, and the stored activity
 * is cast to that type in each callback. ItemTouchHelper calls onSelectedChanged when a long press
 * starts a drag, onMove as the item passes others, onChildDraw on every frame,
 * getAnimationDuration when the released item settles, and clearView at the end. onMove reorders
 * the adapter's items list in place, and items of view type 1 are neither dimmed nor swapped with.
 * Boolean fields on each activity are shared with onChildDraw to run a short grow-and-shrink
 * animation.
 */
package app.handlers;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.activity.ReplyEditAct;
import com.zz.studyroom.base.BaseActivity;

import app.handler.IdentifierManager;
import layouts.LayoutUtils;
import app.memory.ConsumerAdapter;
import app.memory.OpenIdProvider;

import java.util.Collections;

public final class ReorderTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Fixed at construction; if it does not match the real activity class, the first cast in any
     * callback throws ClassCastException.
     */
    public final int kind;
    public final BaseActivity activity;

    public ReorderTouchCallback(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    private final void onDragStart(RecyclerView.ViewHolder viewHolder, int i) {
    }

    private final void onDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
    }

    private final void onDropStart(RecyclerView.ViewHolder viewHolder, int i) {
    }

    private final void onDropEnd(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs when a drag or its settle animation ends. It restores the 0.7 alpha set in
        // onSelectedChanged.
        super.clearView(recyclerView, viewHolder);
        switch (this.kind) {
            case 0:
                // Items of view type 1 are never dimmed, so they are skipped here.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1.0f);
                    PostAddAct postAddAct = (PostAddAct) this.activity;
                    // Rebinding every item after the drop makes all cells redraw from the
                    // reordered items list, not only those reported with notifyItemMoved during
                    // the drag.
                    postAddAct.imageAdapter.notifyDataSetChanged();
                    LayoutUtils layoutUtils = postAddAct.utilHelper;
                    if (layoutUtils != null) {
                        layoutUtils.getClass();
                    }
                }
                return;
            case 1:
                // Same steps as kind 0, on PostEditAct's imageAdapter.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1.0f);
                    PostEditAct postEditAct = (PostEditAct) this.activity;
                    postEditAct.imageAdapter.notifyDataSetChanged();
                    IdentifierManager identifierManager = postEditAct.identifierManager;
                    if (identifierManager != null) {
                        identifierManager.getClass();
                    }
                }
                return;
            case 2:
                // Same steps, on ReplyAddAct's photoAdapter.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1.0f);
                    ReplyAddAct replyAddAct = (ReplyAddAct) this.activity;
                    replyAddAct.photoAdapter.notifyDataSetChanged();
                    ConsumerAdapter consumerAdapter = replyAddAct.spacingDecoration;
                    if (consumerAdapter != null) {
                        consumerAdapter.getClass();
                    }
                }
                return;
            default:
                // Same steps, on ReplyEditAct's photoAdapter.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1.0f);
                    ReplyEditAct replyEditAct = (ReplyEditAct) this.activity;
                    replyEditAct.photoAdapter.notifyDataSetChanged();
                    OpenIdProvider openIdProvider = replyEditAct.imageHelper;
                    if (openIdProvider != null) {
                        openIdProvider.getClass();
                    }
                }
                return;
        }
    }

    @Override
    public final long getAnimationDuration(RecyclerView recyclerView, int i, float f, float f2) {
        // ItemTouchHelper asks for this duration when a released item starts animating to its
        // resting place, so the flag written here marks the drop; the value returned is the
        // framework default for every kind.
        switch (this.kind) {
            case 0:
                ((PostAddAct) this.activity).isActive = true;
                return super.getAnimationDuration(recyclerView, i, f, f2);
            case 1:
                ((PostEditAct) this.activity).ready = true;
                return super.getAnimationDuration(recyclerView, i, f, f2);
            case 2:
                ((ReplyAddAct) this.activity).emojiPanelShown = true;
                return super.getAnimationDuration(recyclerView, i, f, f2);
            default:
                ((ReplyEditAct) this.activity).autoFocus = true;
                return super.getAnimationDuration(recyclerView, i, f, f2);
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The dim is applied in onSelectedChanged when a drag starts, and clearView restores
        // full alpha. Every kind has the same flags: 15 is UP|DOWN|LEFT|RIGHT (1+2+4+8), so items
        // drag in every direction, as in a grid. Swipe flags are 0, so onSwiped is never reached
        // by swiping.
        return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // Every kind returns true, so ItemTouchHelper itself starts a drag on a long press and the
        // activities need not call startDrag.
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        // The first flag (canSend, photoPanelShown or ready) makes one draw grow the item by 0.1
        // and clears both flags. The second flag is set again in getAnimationDuration, and the
        // next draw scales the item back to its own size and clears it.
        switch (this.kind) {
            case 0: {
                PostAddAct postAddAct = (PostAddAct) this.activity;
                // The flags are read on every frame, both while the item is dragged and while it
                // settles, so a flag that is set acts on the next frame drawn.
                if (postAddAct.canSend) {
                    // scaleXBy and scaleYBy add to the current scale, so 1.0 becomes 1.1 over 100
                    // ms; clearing isActive in the same step keeps this frame from undoing the
                    // grow at once.
                    viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100L);
                    postAddAct.canSend = false;
                    postAddAct.isActive = false;
                }
                // The getClass() call throws NullPointerException if the
                // helper field is null.
                if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                    postAddAct.utilHelper.getClass();
                }
                if (postAddAct.isActive) {
                    // scaleX and scaleY set absolute values, so the item returns to 1.0 however
                    // much it grew.
                    viewHolder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L);
                    postAddAct.isActive = false;
                }
                // The super call applies the drag offsets f and f2 as the view's translation;
                // without it the dragged item would not follow the finger.
                super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
                return;
            }
            case 1: {
                PostEditAct postEditAct = (PostEditAct) this.activity;
                // Same sequence for PostEditAct, with firstLoad as the grow flag and ready as the
                // shrink flag.
                if (postEditAct.firstLoad) {
                    viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100L);
                    postEditAct.firstLoad = false;
                    postEditAct.ready = false;
                }
                if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                    postEditAct.identifierManager.getClass();
                }
                if (postEditAct.ready) {
                    viewHolder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L);
                    postEditAct.ready = false;
                }
                super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
                return;
            }
            case 2: {
                ReplyAddAct replyAddAct = (ReplyAddAct) this.activity;
                // Same sequence for ReplyAddAct, with photoPanelShown to grow and emojiPanelShown
                // to shrink.
                if (replyAddAct.photoPanelShown) {
                    viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100L);
                    replyAddAct.photoPanelShown = false;
                    replyAddAct.emojiPanelShown = false;
                }
                if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                    replyAddAct.spacingDecoration.getClass();
                }
                if (replyAddAct.emojiPanelShown) {
                    viewHolder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L);
                    replyAddAct.emojiPanelShown = false;
                }
                super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
                return;
            }
            default: {
                ReplyEditAct replyEditAct = (ReplyEditAct) this.activity;
                // Same sequence for ReplyEditAct, with ready to grow and autoFocus to shrink.
                if (replyEditAct.ready) {
                    viewHolder.itemView.animate().scaleXBy(0.1f).scaleYBy(0.1f).setDuration(100L);
                    replyEditAct.ready = false;
                    replyEditAct.autoFocus = false;
                }
                if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                    replyEditAct.imageHelper.getClass();
                }
                if (replyEditAct.autoFocus) {
                    viewHolder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L);
                    replyEditAct.autoFocus = false;
                }
                super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
                return;
            }
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returns true on every path, including a skipped target and a caught exception, so
        // ItemTouchHelper treats each call as a completed move.
        switch (this.kind) {
            case 0: {
                int adapterPosition;
                int adapterPosition2;
                try {
                    // Reading both positions and the target's type inside the try means a failure
                    // in any of them skips the swap entirely.
                    adapterPosition = viewHolder.getAdapterPosition();
                    adapterPosition2 = target.getAdapterPosition();
                    // A target of view type 1 is never swapped with, so it keeps its position
                    // however often an item is dragged over it.
                    if (target.getItemViewType() == 1) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
                PostAddAct postAddAct = (PostAddAct) this.activity;
                try {
                    // Adjacent swaps shift the block between the two positions by one: moving 1 to
                    // 3 swaps (1,2) then (2,3), leaving the dragged item at 3 and the old items 2
                    // and 3 at 1 and 2; moving 3 to 1 swaps (3,2) then (2,1).
                    if (adapterPosition < adapterPosition2) {
                        for (int i = adapterPosition; i < adapterPosition2; i++) {
                            Collections.swap(postAddAct.imageAdapter.items, i, i + 1);
                        }
                    } else {
                        for (int i2 = adapterPosition; i2 > adapterPosition2; i2--) {
                            Collections.swap(postAddAct.imageAdapter.items, i2, i2 - 1);
                        }
                    }
                    // One move from the old to the new position matches the list after the swaps,
                    // and lets RecyclerView animate only that change.
                    postAddAct.imageAdapter.notifyItemMoved(adapterPosition, adapterPosition2);
                    return true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return true;
                }
            }
            // Same reorder as kind 0, on PostEditAct.imageAdapter.items.
            case 1: {
                int adapterPosition;
                int adapterPosition2;
                try {
                    adapterPosition = viewHolder.getAdapterPosition();
                    adapterPosition2 = target.getAdapterPosition();
                    if (target.getItemViewType() == 1) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
                PostEditAct postEditAct = (PostEditAct) this.activity;
                try {
                    if (adapterPosition < adapterPosition2) {
                        for (int i = adapterPosition; i < adapterPosition2; i++) {
                            Collections.swap(postEditAct.imageAdapter.items, i, i + 1);
                        }
                    } else {
                        for (int i2 = adapterPosition; i2 > adapterPosition2; i2--) {
                            Collections.swap(postEditAct.imageAdapter.items, i2, i2 - 1);
                        }
                    }
                    postEditAct.imageAdapter.notifyItemMoved(adapterPosition, adapterPosition2);
                    return true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return true;
                }
            }
            // Same reorder, on ReplyAddAct.photoAdapter.items.
            case 2: {
                int adapterPosition;
                int adapterPosition2;
                try {
                    adapterPosition = viewHolder.getAdapterPosition();
                    adapterPosition2 = target.getAdapterPosition();
                    if (target.getItemViewType() == 1) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
                ReplyAddAct replyAddAct = (ReplyAddAct) this.activity;
                try {
                    if (adapterPosition < adapterPosition2) {
                        for (int i = adapterPosition; i < adapterPosition2; i++) {
                            Collections.swap(replyAddAct.photoAdapter.items, i, i + 1);
                        }
                    } else {
                        for (int i2 = adapterPosition; i2 > adapterPosition2; i2--) {
                            Collections.swap(replyAddAct.photoAdapter.items, i2, i2 - 1);
                        }
                    }
                    replyAddAct.photoAdapter.notifyItemMoved(adapterPosition, adapterPosition2);
                    return true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return true;
                }
            }
            // Same reorder, on ReplyEditAct.photoAdapter.items.
            default: {
                int adapterPosition;
                int adapterPosition2;
                try {
                    adapterPosition = viewHolder.getAdapterPosition();
                    adapterPosition2 = target.getAdapterPosition();
                    if (target.getItemViewType() == 1) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
                ReplyEditAct replyEditAct = (ReplyEditAct) this.activity;
                try {
                    if (adapterPosition < adapterPosition2) {
                        for (int i = adapterPosition; i < adapterPosition2; i++) {
                            Collections.swap(replyEditAct.photoAdapter.items, i, i + 1);
                        }
                    } else {
                        for (int i2 = adapterPosition; i2 > adapterPosition2; i2--) {
                            Collections.swap(replyEditAct.photoAdapter.items, i2, i2 - 1);
                        }
                    }
                    replyEditAct.photoAdapter.notifyItemMoved(adapterPosition, adapterPosition2);
                    return true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return true;
                }
            }
        }
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        // ItemTouchHelper calls this with ACTION_STATE_DRAG and the held item when a drag starts,
        // and with a null holder when the gesture ends, hence the null check; only the drag start
        // dims.
        if (viewHolder != null && i == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder.getItemViewType() != 1) {
            viewHolder.itemView.setAlpha(0.7f);
        }
        switch (this.kind) {
            case 0:
                if (viewHolder != null) {
                    viewHolder.getItemViewType();
                }
                return;
            case 1:
                if (viewHolder != null) {
                    viewHolder.getItemViewType();
                }
                return;
            case 2:
                if (viewHolder != null) {
                    viewHolder.getItemViewType();
                }
                return;
            default:
                if (viewHolder != null) {
                    viewHolder.getItemViewType();
                }
                return;
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }
}
