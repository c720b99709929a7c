/*
 * Pairs a list with an int position; hasMore is true while the position is below the list size.
 */
package app.widget;

import java.util.ArrayList;

public final class ListCursor {
    public final ArrayList items;
    public int position;

    public ListCursor(ArrayList items, int position) {
        this.items = items;
        this.position = position;
    }

    public boolean hasMore() {
        return this.position < items.size();
    }

    public ListCursor(ArrayList items) {
        this.items = items;
    }
}
