/*
 * Deferred colour refresh for the plan widget settings screen. Mode picks which
 * WidgetPlanSettingsAct refresh runs: 0 for icons, 1 for the bottom shortcut, 2 for the middle
 * text, and any other value for the time colour. As a Runnable it can be posted to run later
 * against the same activity.
 */
package app.handlers;

import com.zz.studyroom.activity.WidgetPlanSettingsAct;

public final class PlanSettingsRunnable implements Runnable {
    public final int mode;
    public final WidgetPlanSettingsAct activity;

    public PlanSettingsRunnable(WidgetPlanSettingsAct widgetPlanSettingsAct, int i) {
        this.mode = i;
        this.activity = widgetPlanSettingsAct;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = WidgetPlanSettingsAct.DEFAULT_WIDGET_ID;
                activity.refreshIconColor();
                return;
            case 1:
                int i2 = WidgetPlanSettingsAct.DEFAULT_WIDGET_ID;
                this.activity.refreshBottomShortcutColor();
                return;
            case 2:
                int i3 = WidgetPlanSettingsAct.DEFAULT_WIDGET_ID;
                this.activity.refreshMiddleTextColor();
                return;
            default:
                int i4 = WidgetPlanSettingsAct.DEFAULT_WIDGET_ID;
                this.activity.refreshTimeColor();
                return;
        }
    }
}
