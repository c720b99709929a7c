package locking;

import com.zz.studyroom.service.LockingService;

/**
 * Forbid-to-quit start: kind 0 hides the "学霸模式 开启中" tip after 5 s; kind 1, after 10 s, makes the
 * stop buttons invisible and unclickable, so the countdown can't be quit.
 */
public final class DelayedAction implements Runnable {
    public final LockingService service;
    public final int kind;

    public DelayedAction(LockingService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            service.viewBinding.tvStrictTips.setVisibility(android.view.View.GONE);
            return;
        }
        service.viewBinding.tvStop.setAlpha(0.0F);
        service.viewBinding.tvStop.setClickable(false);
        service.viewBinding.tvStopLand.setAlpha(0.0F);
        service.viewBinding.tvStopLand.setClickable(false);
    }
}
