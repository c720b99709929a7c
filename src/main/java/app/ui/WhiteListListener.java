package app.ui;

/**
 * Marks the owner that opens TaskDialog's white-list app panel (mode 1); the dialog only keeps it.
 */
public interface WhiteListListener {
}
