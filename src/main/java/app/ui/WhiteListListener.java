package app.ui;

/**
 * Marks the owner that opens TaskDialog's white-list app panel (mode 1); the dialog keeps it, and a picked
 * app is handed to it as an AppInfoCallback.
 */
public interface WhiteListListener {
}
