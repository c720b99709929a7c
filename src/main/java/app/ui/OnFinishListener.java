/*
 * Declares a single no-argument callback, onFinish, that returns nothing.
 */
package app.ui;

public interface OnFinishListener {
   void onFinish();
}
