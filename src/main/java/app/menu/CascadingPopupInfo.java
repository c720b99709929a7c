package app.menu;

import androidx.appcompat.widget.ListPopupWindow;

/** One open level of a CascadingPopup. */
public final class CascadingPopupInfo {
    public final ListPopupWindow window;

    public CascadingPopupInfo(ListPopupWindow window) {
        this.window = window;
    }
}
