package app.ui;

/**
 * Told when the settings sheet changed the kind of bell played when a focus session ends.
 */
public interface BellTypeListener {
    void onBellTypeChanged();
}
