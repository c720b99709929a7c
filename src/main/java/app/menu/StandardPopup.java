/*
 * Wraps an optional ListPopupWindow; isShowing and dismiss both tolerate popup being null.
 */
package app.menu;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

/** A one-level menu popup shown at shownAnchorView. */
public class StandardPopup {
    public ListPopupWindow popup;
    public View shownAnchorView;

    /**
     * False until a popup is assigned.
     */
    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
