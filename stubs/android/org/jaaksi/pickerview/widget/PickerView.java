package org.jaaksi.pickerview.widget;

import android.graphics.Color;

/** Stand-in for jaaksi PickerView's PickerView (not served by Maven Central): the global text style of picker columns. */
public final class PickerView {
    /** Text size (sp) of the rows around the centre. */
    public static int sOutTextSize = 18;
    /** Colour of the centre row. */
    public static int sCenterColor = Color.BLACK;

    private PickerView() {
    }
}
