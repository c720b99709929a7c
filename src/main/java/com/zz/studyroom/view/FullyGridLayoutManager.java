package com.zz.studyroom.view;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A four-column grid that does not scroll itself, so the list shows all its rows inside the
 * scrolling screen around it.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager() {
        // GridLayoutManager keeps no reference to the context it is given.
        super(null, 4);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
