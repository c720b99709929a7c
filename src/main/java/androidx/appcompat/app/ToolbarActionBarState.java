package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

/** A toolbar action bar: b is the window callback that fills the options menu, q() the menu. */
public final class ToolbarActionBarState {
    public final Window.Callback b;
    private final Menu menu;

    public ToolbarActionBarState(Window.Callback b, Menu menu) {
        this.b = b;
        this.menu = menu;
    }

    public Menu q() {
        return menu;
    }
}
