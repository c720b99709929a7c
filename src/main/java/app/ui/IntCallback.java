/*
 * Callback interface with one method that receives a single int value.
 */
package app.ui;

public interface IntCallback {
    void onValueSelected(int value);
}
