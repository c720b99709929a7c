package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zz.studyroom.service.LockingFlipService;
import com.zz.studyroom.service.LockingService;

/**
 * Receiver of the focus services (kind 2 flip clock, 3 lock screen): the app's "show big window"
 * action brings the full lock window back in place of the small timer; a configuration change or
 * the system dialogs closing (home, recents) re-checks which app is in front.
 */
public final class LockWindowReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public LockWindowReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean showBig = "com.zz.studyroom.action.LOCK_SHOW_BIG_WINDOW".equals(intent.getAction());
        if (kind == 2) {
            LockingFlipService service = (LockingFlipService) target;
            if (showBig) {
                service.removeTimerWindow();
                service.fadeInWindow();
            } else {
                LockingFlipService.onForegroundChanged(service);
            }
        } else {
            LockingService service = (LockingService) target;
            if (showBig) {
                service.hideTimerWindow();
                service.fadeInLockWindow();
            } else {
                LockingService.checkTopPackage(service, 0);
            }
        }
    }
}
