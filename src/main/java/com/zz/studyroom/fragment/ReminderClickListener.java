/*
 * Lets a recognised gesture on empty space in a PlanPriorityFragment RecyclerView toggle the
 * expanded quadrant at a fixed position. Every touch goes through the GestureDetector, and
 * gestures over items are left to the items.
 */
package com.zz.studyroom.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ReminderClickListener implements RecyclerView.OnItemTouchListener {
    public final PlanPriorityFragment listener;
    public final GestureDetector gestureDetector;
    public final int position;

    public ReminderClickListener(PlanPriorityFragment listener, GestureDetector gestureDetector, int position) {
        this.listener = listener;
        this.gestureDetector = gestureDetector;
        this.position = position;
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        // Every event reaches the detector, including the ones not acted on, so it sees the full
        // sequence it needs to recognise a gesture.
        if (!gestureDetector.onTouchEvent(event)) {
            return false;
        }
        View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // Gestures over an item are not intercepted, so the item handles them.
        if (childView != null) {
            return false;
        }
        listener.toggleExpandedQuadrant(position);
        // Returning true claims the event, so the RecyclerView does not also act on it.
        return true;
    }

    @Override
    public final void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
