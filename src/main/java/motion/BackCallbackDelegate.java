/*
 * Ties a MaterialBackHandler to the view's OnBackInvokedDispatcher. startListening builds a
 * callback through the overridable createCallback and registers it. stopListening unregisters that
 * callback and clears the field, so a later start can register again.
 */
package motion;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.google.android.material.motion.MaterialBackHandler;

/** Registers a back callback on the view's window (API 33) that hands the back press to a handler. */
public class BackCallbackDelegate {
    private OnBackInvokedCallback callback;

    public void startListening(MaterialBackHandler handler, View view, boolean priorityOverlay) {
        // Only one callback is held at a time, so a second start while one is registered does
        // nothing.
        if (callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // When no dispatcher is found, nothing is registered and the field stays null, so a later
        // call can try again.
        if (dispatcher == null) {
            return;
        }
        callback = createCallback(handler);
        dispatcher.registerOnBackInvokedCallback(priorityOverlay
                ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public void stopListening(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher != null && callback != null) {
            dispatcher.unregisterOnBackInvokedCallback(callback);
        }
        callback = null;
    }

    OnBackInvokedCallback createCallback(MaterialBackHandler handler) {
        return handler::handleBackInvoked;
    }
}
