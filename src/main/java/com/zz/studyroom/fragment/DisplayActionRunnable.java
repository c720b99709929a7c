/*
 * Wraps one color refresh on a WidgetListFragment so it can be run later; the mode captured at
 * construction picks the refresh, and each run makes exactly one call.
 */
package com.zz.studyroom.fragment;

public final class DisplayActionRunnable implements Runnable {
    // 0 refreshes the middle text color, anything else the icon color
    public final int mode;
    public final WidgetListFragment target;

    public DisplayActionRunnable(WidgetListFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.refreshMiddleTextColor();
                return;
            default:
                target.refreshIconColor();
                return;
        }
    }
}
