package locking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zz.studyroom.service.LockingService;

/**
 * Kind 0: when the lock window has faded out (LockingService.animateTimerOut) it is taken out of
 * the layout, so the app in front can be used.
 */
public final class AnimationListener extends AnimatorListenerAdapter {
    public final LockingService service;
    public final int kind;

    public AnimationListener(LockingService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        service.viewBinding.rootView.setVisibility(View.GONE);
    }
}
