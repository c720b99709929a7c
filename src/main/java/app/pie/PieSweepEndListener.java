package app.pie;

import android.view.animation.Animation;

import com.razerdp.widget.animatedpieview.render.g_2;

/** Animation listener; kind 2: once the pie renderer's opening sweep ends, the pie is drawn in full. */
public final class PieSweepEndListener implements Animation.AnimationListener {
    private final int kind;
    private final Object target;

    public PieSweepEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((g_2) target).b.invalidate();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
