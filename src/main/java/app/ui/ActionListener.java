/*
 * Callback pair for a primary and a secondary action, and an implementer must supply both.
 */
package app.ui;

public interface ActionListener {
    void onPrimary();

    void onSecondary();
}
