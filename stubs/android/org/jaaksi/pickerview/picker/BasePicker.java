package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for jaaksi PickerView's BasePicker (not served by Maven Central): a row of picker columns. */
public abstract class BasePicker {
    /** Padding around the columns. */
    public static Rect sDefaultPaddingRect;

    protected final Context context;
    protected final LinearLayout container;

    protected BasePicker(Context context) {
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        if (sDefaultPaddingRect != null) {
            container.setPadding(sDefaultPaddingRect.left, sDefaultPaddingRect.top, sDefaultPaddingRect.right, sDefaultPaddingRect.bottom);
        }
    }

    /** The view holding the columns, to be put in a layout. */
    public View view() {
        return container;
    }
}
