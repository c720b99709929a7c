/*
 * Passes every touch the RecyclerView sees to a GestureDetector; on a long press, the view holder
 * of the child under the press point is handed to the ItemTouchHelper to drag. Events are only
 * observed, so scrolling and row clicks proceed as usual.
 */
package com.zz.studyroom.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag for the matter list (kind 0) and the task list (kind 1): their DragSwipeCallback
 * turns long-press dragging off, so a long press on a row starts the drag here.
 */
public final class RecyclerItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    public final RecyclerView recyclerView;
    public final ItemTouchHelper itemTouchHelper;
    public final int kind;
    private final GestureDetector detector;

    public RecyclerItemTouchListener(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper, int kind) {
        this.recyclerView = recyclerView;
        this.itemTouchHelper = itemTouchHelper;
        this.kind = kind;
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // findChildViewUnder returns null when the press lands outside every child, such
                // as in padding or the empty space below the last row, so no drag starts then.
                View row = RecyclerItemTouchListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (row != null) {
                    RecyclerItemTouchListener.this.itemTouchHelper.startDrag(
                            RecyclerItemTouchListener.this.recyclerView.getChildViewHolder(row));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
        // Returning false leaves the gesture with the RecyclerView; true would swallow its scrolls
        // and clicks.
        return false;
    }
}
