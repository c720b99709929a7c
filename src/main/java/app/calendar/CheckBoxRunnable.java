/*
 * Posted work for a SmoothCheckBox. Kind 0 only requests a redraw, and any other kind first sets
 * tickDrawing, so the redraw it requests sees the flag already set.
 */
package app.calendar;

import com.zz.studyroom.view.SmoothCheckBox;

public final class CheckBoxRunnable implements Runnable {

    public final SmoothCheckBox checkbox;
    public final int kind;

    public CheckBoxRunnable(final SmoothCheckBox checkbox,
                            final int kind) {
        this.kind = kind;
        this.checkbox = checkbox;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                checkbox.postInvalidate();
                break;
            default:
                checkbox.tickDrawing = true;
                checkbox.postInvalidate();
                break;
        }
    }
}
