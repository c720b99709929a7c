package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

/** A toolbar action bar: windowCallback is the window callback that fills the options menu, getMenu() the menu. */
public final class ToolbarActionBarState {
    public final Window.Callback windowCallback;
    private final Menu menu;

    public ToolbarActionBarState(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
