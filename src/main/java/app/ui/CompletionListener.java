/*
 * Callback with a single no-argument method fired when something completes.
 */
package app.ui;

public interface CompletionListener {

    void onComplete();
}
