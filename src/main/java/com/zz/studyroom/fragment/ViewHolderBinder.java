/*
 * Starts a drag on the given ItemTouchHelper for each RecyclerView child that the TouchInterceptor
 * base reports as selected.
 */
package com.zz.studyroom.fragment;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import touch.TouchInterceptor;

public final class ViewHolderBinder extends TouchInterceptor {
    public final int type;
    public final ItemTouchHelper delegate;

    /**
     * host goes to the TouchInterceptor base, and every selection is forwarded to subjectSelector.
     */
    public ViewHolderBinder(RecyclerView host, ItemTouchHelper subjectSelector, int type) {
        super(host);
        this.type = type;
        this.delegate = subjectSelector;
    }

    @Override
    public final void onChildSelected(RecyclerView.ViewHolder holder) {
        // Every type value, unknown ones included, forwards the holder to delegate.startDrag in the same
        // way.
        if (type == 0) delegate.startDrag(holder);
        else if (type == 1) delegate.startDrag(holder);
        else if (type == 2) delegate.startDrag(holder);
        else delegate.startDrag(holder);
    }
}
