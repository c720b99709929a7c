package overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zz.studyroom.service.LockingFlipService;

/**
 * Kind 1: once the flip-clock window has faded out (LockingFlipService.fadeOutWindow) it is taken
 * out of the layout, so the app in front can be used.
 */
public final class FadeOutListener extends AnimatorListenerAdapter {
    public final LockingFlipService service;
    public final int kind;

    public FadeOutListener(LockingFlipService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        service.binding.root.setVisibility(View.GONE);
    }
}
