package app.colorpicker;

import android.widget.BaseAdapter;

/** A cell of a ColorPicker's preset grid; ItemClickListener's default kind handles its click. */
public final class OptionsHolder {
    public Adapter adapter;

    /** The preset grid: values are its colours, selectedIndex the highlighted cell, callback.target the ColorPicker. */
    public abstract static class Adapter extends BaseAdapter {
        public int selectedIndex;
        public int[] values;
        public Callback callback;
    }

    public static final class Callback {
        public Object target;
    }
}
