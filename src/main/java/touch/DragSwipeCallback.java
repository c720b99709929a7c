/*
 * Drives drag reordering for a RecyclerView through ItemTouchHelper and forwards each accepted
 * move to an OnItemMoveListener. Items move vertically, or in all four directions under a
 * GridLayoutManager. When weekLayoutHolder is set, moves from or onto completed plans are refused
 * with a toast. While an item is held, its background is saved and replaced with a highlight;
 * clearView restores it and then notifies an optional OnDragEndListener.
 */
package touch;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.rsq.view.WeekItemLayout;
import com.zz.studyroom.utils.AppUtils;

import app.listeners.MinuteSelectListener;

public final class DragSwipeCallback extends ItemTouchHelper.Callback {
    /**
     * Receives every move that onMove accepts; it is never null-checked, so it must be non-null.
     */
    public final OnItemMoveListener moveListener;
    /**
     * Optional; when null, onMove skips all plan checks and accepts any move.
     */
    public MinuteSelectListener weekLayoutHolder;
    public OnDragEndListener dragEndListener;

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final RecyclerView.LayoutManager manager=recyclerView.getLayoutManager();
        // Grids let items move sideways as well as up and down; the swipe flags are zero in both
        // cases.
        if(manager instanceof GridLayoutManager)
                return makeMovementFlags(
                        ItemTouchHelper.UP|ItemTouchHelper.DOWN|ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT, 0);
        return makeMovementFlags(ItemTouchHelper.UP|ItemTouchHelper.DOWN, 0);
    }

    /**
     * 已完成的待办不能拖动，也不能拖动到已完成区域
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = current.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (weekLayoutHolder != null) {
            WeekItemLayout weekLayout = (WeekItemLayout) weekLayoutHolder.weekLayout;
            // Both positions must pass isValidPosition before plans is indexed; if either fails,
            // the move is refused without a toast.
            if (!WeekItemLayout.isValidPosition(weekLayout, fromPosition) ||
                    !WeekItemLayout.isValidPosition(weekLayout, toPosition))
                return false;
            Plan fromPlan = weekLayout.plans.get(fromPosition);
            Plan toPlan = weekLayout.plans.get(toPosition);
            // The source is checked first, so dragging a completed plan onto another completed
            // plan shows only the long toast.
            if (WeekItemLayout.isCompletedPlan(weekLayout, fromPlan)) {
                AppUtils.
                        showLongToast(weekLayout.getContext(), "月视图中，已完成的待办默认置于底部，不支持长按拖动排序，未完成的可拖动");
                return false;
            }
            if (WeekItemLayout.isCompletedPlan(weekLayout, toPlan)) {
                AppUtils.showShortToast(weekLayout.getContext(), "不能拖动到已完成任务区域");
                return false;
            }
        }
        // Returning true tells ItemTouchHelper the item has moved; the listener has to update the
        // adapter to match.
        moveListener.onItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * 不干活
     * @param viewHolder the current item.
     * @param direction the swipe direction.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public DragSwipeCallback(OnItemMoveListener listener){
        moveListener=listener;
    }

    public Drawable savedBackground = null;
    public int savedBackgroundColor = -1;

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if(actionState!=ItemTouchHelper.ACTION_STATE_IDLE){
            // Only the first non-idle state of a drag captures the original background; the null
            // and -1 markers mean nothing is saved yet. A missing drawable is recorded as
            // transparent, whose value 0 differs from the -1 marker.
            if(savedBackground==null && savedBackgroundColor==-1){
                Drawable drawable=viewHolder.itemView.getBackground();
                if(drawable==null)
                    savedBackgroundColor=Color.TRANSPARENT;
                else
                    savedBackground=drawable;
            }
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getResources().getColor(R.color.light_trans_white));
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1f);
        if(savedBackground!=null)
            viewHolder.itemView.setBackgroundDrawable(savedBackground);
        if(savedBackgroundColor!=-1)
            viewHolder.itemView.setBackgroundColor(savedBackgroundColor);
        // Resetting both markers lets the next drag capture the background afresh.
        savedBackground=null;
        savedBackgroundColor=-1;
        if(dragEndListener!=null){
            // Fires after the background is restored, so the listener sees the item in its normal
            // state.
            dragEndListener.onDragEnd();
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if(actionState==ItemTouchHelper.ACTION_STATE_SWIPE){
            // The item fades with distance: a dX of 150 on a 600-pixel-wide item gives alpha 1 -
            // 150/600 = 0.75, and alpha reaches 0 at full width.
            float alpha=1f-Math.abs(dX)/viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        }
        else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
