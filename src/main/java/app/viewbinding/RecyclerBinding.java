/*
 * Pairs a LinearLayout container with a RecyclerView list as final fields; both constructors store
 * only those two views, and the three-argument form takes an extra root argument that no field
 * holds.
 */
package app.viewbinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
    public final LinearLayout container;
    public final RecyclerView list;

    public RecyclerBinding(final LinearLayout container, final RecyclerView list) {
        this.container = container;
        this.list = list;
    }

    public RecyclerBinding(final LinearLayout root, final LinearLayout container, final RecyclerView list) {
        this.container = container;
        this.list = list;
    }

}
