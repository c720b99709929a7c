package app.adapter;

import android.view.View;

/**
 * One row kind of an expandable list: its layout, the lookup of its views once the row is made,
 * and the filling of the row for a position's item.
 */
public abstract class ExpandableRowBinder {

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void bind(int position, Object data);
}
