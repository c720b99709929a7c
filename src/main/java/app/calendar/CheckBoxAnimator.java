/*
 * Updates a SmoothCheckBox's fields from a running float animation and then requests a redraw,
 * with kind choosing the field. Kinds 0 and 2 set scaleVal and blend floorColor, while kind 1 and
 * any other value set floorScale. postInvalidate lets the redraw request come from any thread.
 */
package app.calendar;

import android.animation.ValueAnimator;

import com.zz.studyroom.view.SmoothCheckBox;

/**
 * callback from ValueAnimator.AnimatorUpdateListener
 */
public final class CheckBoxAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final SmoothCheckBox checkBox;
    public final int kind;

    public CheckBoxAnimator(final SmoothCheckBox checkBox, final int kind) {
        this.kind = kind;
        this.checkBox = checkBox;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                checkBox.scaleVal = (float) valueAnimator.getAnimatedValue();
                // The blend weight is inverted here, so a scaleVal of 0.25 passes 0.75 for the
                // blend between the unchecked and checked colours.
                checkBox.floorColor = SmoothCheckBox.getGradientColor(checkBox.unCheckedColor, 1 - checkBox.scaleVal, checkBox.checkedColor);
                checkBox.postInvalidate();
                break;
            case 1:
                checkBox.floorScale = (float) valueAnimator.getAnimatedValue();
                checkBox.postInvalidate();
                break;
            case 2:
                checkBox.scaleVal = (float) valueAnimator.getAnimatedValue();
                // Unlike kind 0, this blend uses scaleVal directly and runs between checkedColor
                // and floorUnCheckedColor.
                checkBox.floorColor = SmoothCheckBox.getGradientColor(checkBox.checkedColor, checkBox.scaleVal, checkBox.floorUnCheckedColor);
                checkBox.postInvalidate();
                break;
            default:
                checkBox.floorScale = (float) valueAnimator.getAnimatedValue();
                checkBox.postInvalidate();
                break;
        }
    }
}
