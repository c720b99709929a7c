/*
 * Single-method callback that reports a selection as an int paired with a string.
 */
package app.ui;

public interface IntStringCallback {
    void onSelected(int i, String selected);
}
