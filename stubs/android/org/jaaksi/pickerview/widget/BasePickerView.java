package org.jaaksi.pickerview.widget;

/** Stand-in for jaaksi PickerView's BasePickerView (not served by Maven Central): the global style of picker columns. */
public final class BasePickerView {
    /** Rows shown per column. */
    public static int sDefaultVisibleItemCount = 5;
    /** Whether columns wrap around. */
    public static boolean sDefaultIsCirculation;

    private BasePickerView() {
    }
}
