/*
 * Animates a segmented control's indicator from one segment to another. Each frame moves the
 * indicator by a translation computed from the animated fraction and resizes it between the start
 * and end widths at a fixed height. The animator must produce floats, because the value is cast on
 * every frame.
 */
package app.calendar;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.SlidingSegmentedControl;

public final class SegmentWidthAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final SlidingSegmentedControl control;
    public final float startTranslation;
    public final float endTranslation;
    public final int startWidth;
    public final int endWidth;
    public final int height;

    public SegmentWidthAnimator(final SlidingSegmentedControl control,
                                final float startTranslation,
                                final float endTranslation,
                                final int startWidth,
                                final int endWidth,
                                final int height) {
        this.control = control;
        this.startTranslation = startTranslation;
        this.endTranslation = endTranslation;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.height = height;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float currAnimationValue = (float) animation.getAnimatedValue();
        float nextTranslationX = TextHelper.scaleAndOffset(endTranslation, startTranslation, currAnimationValue, startTranslation);
        // Width is interpolated linearly and then truncated, so widths 100 to 200 give 150 at
        // fraction 0.5 and 133 at fraction 0.33.
        int nextWidth = (int) (startWidth + ((endWidth - startWidth) * currAnimationValue));
        control.indicator.setTranslationX(nextTranslationX);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) control.indicator.getLayoutParams();
        lp.width = nextWidth;
        lp.height = height;
        // Reassigning the layout params requests a new layout, so the new width and height take
        // effect on the next layout pass.
        control.indicator.setLayoutParams(lp);
    }
}
