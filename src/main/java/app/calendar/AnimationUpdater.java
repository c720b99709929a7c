/*
 * Drives three kinds of ValueAnimator updates from one listener, chosen by the kind that each
 * constructor fixes. Kind 0 redraws an ExpandIconView's arrow at the animated fraction. Kind 1
 * applies the animated float to one property of every view in an array. Kind 2, or any other
 * value, feeds the fraction and a ProgressRing into a CircularProgressDrawable. target and state
 * are typed Object and cast back in onAnimationUpdate, so they must match the kind set with them.
 * Every branch casts getAnimatedValue() to float, so the animator must produce floats.
 */
package app.calendar;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.callback.AnimatedPropertyKind;
import app.progress.ProgressRing;

import com.zz.studyroom.view.ExpandIconView;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final Object state;
    public final int kind;

    /**
     * Builds a kind-1 updater whose property code is 7, so each frame sets translationY on every
     * given view.
     */
    public static AnimationUpdater create(final View... targets) {
        return new AnimationUpdater(new AnimatedPropertyKind(7), targets);
    }

    public AnimationUpdater(final ExpandIconView expandIconView) {
        this.kind = 0;
        target = expandIconView;
        // One ArgbEvaluator is kept for the listener's whole life and is passed to updateColor on
        // every frame.
        state = new ArgbEvaluator();
    }

    public AnimationUpdater(final CircularProgressDrawable circularProgressDrawable,
                            final ProgressRing ringData) {
        this.kind = 2;
        target = circularProgressDrawable;
        state = ringData;
    }

    public AnimationUpdater(final AnimatedPropertyKind callback, final View[] targets) {
        this.kind = 1;
        state = callback;
        target = targets;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                float fraction = (float) animation.getAnimatedValue();
                ExpandIconView expandIconView = (ExpandIconView) target;
                expandIconView.fraction = fraction;
                expandIconView.updateArrowPath();
                // The arrow path is updated on every frame, but the colour is recomputed only when
                // the view has animateColor set.
                if (expandIconView.animateColor) {
                    expandIconView.updateColor((ArgbEvaluator) state);
                }
                expandIconView.postInvalidateOnAnimation();
                break;
            case 1:
                final View[] views = (View[]) target;
                for (final View v : views) {
                    // The property code is read for each view on each frame. Code 6 moves the view
                    // on X, 7 moves it on Y, 8 scales both axes equally, and any other value sets
                    // alpha. For example, code 8 with an animated value of 0.5 halves both scales.
                    switch (((AnimatedPropertyKind) state).kind) {
                        case 6:
                            v.setTranslationX((float) animation.getAnimatedValue());
                            break;
                        case 7:
                            v.setTranslationY((float) animation.getAnimatedValue());
                            break;
                        case 8:
                            final float scale = (float) animation.getAnimatedValue();
                            v.setScaleX(scale);
                            v.setScaleY(scale);
                            break;
                        default:
                            v.setAlpha((float) animation.getAnimatedValue());
                            break;
                    }
                }
                break;
            default:
                fraction = (float) animation.getAnimatedValue();
                CircularProgressDrawable circularProgressDrawable = (CircularProgressDrawable) target;
                ProgressRing ring = (ProgressRing) state;
                CircularProgressDrawable.d(fraction, ring);
                circularProgressDrawable.a(fraction, ring, false);
                // The fraction and ring are handed to the drawable's helpers first, and
                // invalidateSelf then asks for a redraw with the updated values.
                circularProgressDrawable.invalidateSelf();
                break;
        }
    }
}
