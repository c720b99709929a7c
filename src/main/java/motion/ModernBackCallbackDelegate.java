/*
 * Overrides createCallback to return an OnBackAnimationCallback, so the handler gets the gesture's
 * start, progress, commit and cancel, not only the final back press. The parent's startListening
 * and stopListening register and remove this callback unchanged.
 */
package motion;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

import androidx.activity.BackEventCompat;

import com.google.android.material.motion.MaterialBackHandler;

/** On API 34 the handler also follows the back gesture's progress. */
public class ModernBackCallbackDelegate extends BackCallbackDelegate {
    @Override
    OnBackInvokedCallback createCallback(MaterialBackHandler handler) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent event) {
                // Each platform BackEvent is wrapped in a BackEventCompat, the type the handler
                // accepts.
                handler.startBackProgress(new BackEventCompat(event));
            }

            @Override
            public void onBackProgressed(BackEvent event) {
                handler.updateBackProgress(new BackEventCompat(event));
            }

            @Override
            public void onBackInvoked() {
                handler.handleBackInvoked();
            }

            @Override
            public void onBackCancelled() {
                handler.cancelBackProgress();
            }
        };
    }
}
