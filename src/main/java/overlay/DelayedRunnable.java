package overlay;

import android.view.View;

import com.zz.studyroom.service.LockingFlipService;

/**
 * Forbid-to-quit start on the flip clock: kind 0 hides the "学霸模式 开启中" tip after 5 s; kind 1,
 * after 10 s, hides the bottom bar with the stop button, so the countdown can't be quit.
 */
public final class DelayedRunnable implements Runnable {
    public final LockingFlipService service;
    public final int kind;

    public DelayedRunnable(LockingFlipService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            service.binding.strictTipsText.setVisibility(View.GONE);
            return;
        }
        service.binding.strictBottomLayout.setVisibility(View.GONE);
        service.binding.stopText.setVisibility(View.GONE);
    }
}
