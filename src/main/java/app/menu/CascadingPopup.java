package app.menu;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A menu popup opening sub-menus as further levels; shownAnchorView is the view it is shown at. */
public class CascadingPopup {
    public final List<CascadingPopupInfo> showingMenus = new ArrayList<>();
    public View shownAnchorView;

    public boolean isShowing() {
        return showingMenus.size() > 0 && showingMenus.get(0).window.isShowing();
    }

    public void dismiss() {
        for (CascadingPopupInfo info : showingMenus) {
            info.window.dismiss();
        }
        showingMenus.clear();
    }
}
