package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

/**
 * The panels of one window (L), whether the window has an action bar feature (F) and whether it
 * is destroyed (Q); closing a panel tells the window callback.
 */
public class PanelDelegateState {
    public PanelFeatureState[] L;
    public boolean F;
    public boolean Q;
    public Window window;

    /** Tells the window callback that the panel's menu closed (its own menu when none is given). */
    public void callOnPanelClosed(int featureId, PanelFeatureState panel, Menu menu) {
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        if (window != null && window.getCallback() != null && !Q) {
            window.getCallback().onPanelClosed(featureId, menu);
        }
    }

    /** Closes the panel, telling the window callback when doCallback is set. */
    public void closePanel(PanelFeatureState panel, boolean doCallback) {
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, null);
        }
    }
}
