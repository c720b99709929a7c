package androidx.appcompat.app;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One panel of a window: its feature id and the menu it shows.
 */
public final class PanelFeatureState {
    public int featureId;
    public MenuBuilder menu;
}
