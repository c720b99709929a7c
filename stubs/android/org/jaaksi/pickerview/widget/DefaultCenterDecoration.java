package org.jaaksi.pickerview.widget;

import android.graphics.Color;
import android.graphics.Rect;

/** Stand-in for jaaksi PickerView's DefaultCenterDecoration (not served by Maven Central): the lines around the centre row. */
public final class DefaultCenterDecoration {
    public static int sDefaultLineColor = Color.LTGRAY;
    public static Rect sDefaultMarginRect = new Rect();

    private DefaultCenterDecoration() {
    }
}
