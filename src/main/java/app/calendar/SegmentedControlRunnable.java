/*
 * Posted work that refreshes a SlidingSegmentedControl's indicator by calling
 * updateIndicator(false). Kind 0 and every other kind make the same call.
 */
package app.calendar;

import com.zz.studyroom.view.SlidingSegmentedControl;

public final class SegmentedControlRunnable implements Runnable {

    public final SlidingSegmentedControl control;
    public final int kind;

    public SegmentedControlRunnable(final SlidingSegmentedControl control,
                                    final int kind) {
        this.kind = kind;
        this.control = control;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                control.updateIndicator(false);
                break;
            default:
                control.updateIndicator(false);
                break;
        }
    }
}
