/*
 * Updates an RVLinearLayout's drag flags when an animation ends. A positive direction leaves it
 * collapsed with upward drag allowed; zero or negative leaves it expanded with upward drag
 * blocked.
 */
package app.listeners;

import android.animation.Animator;

import com.zz.studyroom.calendar.RVLinearLayout;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final RVLinearLayout layout;

    public final int direction;

    public AnimationEndListener(RVLinearLayout layout, int direction) {
        this.layout = layout;
        this.direction = direction;
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
        RVLinearLayout targetLayout = layout;
        // The start, repeat and cancel callbacks do nothing, so only the end applies the flags.
        if (direction > 0) {
            targetLayout.canDragUp = true;
            targetLayout.expanded = false;
            return;
        }
        targetLayout.canDragUp = false;
        targetLayout.expanded = true;
    }
}
