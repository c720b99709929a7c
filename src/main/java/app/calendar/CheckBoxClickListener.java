/*
 * Handles clicks that flip a SmoothCheckBox's checked state. Kind 0 toggles the state and plays
 * the matching animation itself, while every other kind calls setChecked with the opposite state.
 */
package app.calendar;

import android.view.View;

import com.zz.studyroom.view.SmoothCheckBox;

/**
 * callback from View.OnClickListener
 */
public final class CheckBoxClickListener implements View.OnClickListener {

    public final SmoothCheckBox checkBox;
    public final int kind;

    public CheckBoxClickListener(final SmoothCheckBox checkBox, final int kind) {
        this.kind = kind;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0:
                checkBox.toggle();
                // The tick flag and drewDistance are reset before either animation starts, so the
                // animation begins with tickDrawing false and a drawn distance of zero rather than
                // where an earlier run stopped.
                checkBox.tickDrawing = false;
                checkBox.drewDistance = 0.0f;
                if (checkBox.checked) {
                    checkBox.startCheckedAnimation();
                } else {
                    checkBox.startUnCheckedAnimation();
                }
                break;
            case 1:
                checkBox.setChecked(!checkBox.checked);
                break;
            default:
                checkBox.setChecked(!checkBox.checked);
                break;
        }
    }
}
