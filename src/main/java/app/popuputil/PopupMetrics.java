package app.popuputil;

/** The soft keyboard height last seen while popups are open, in px. */
public final class PopupMetrics {
    public static int softInputHeight;
}
