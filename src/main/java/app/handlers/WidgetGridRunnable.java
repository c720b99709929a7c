/*
 * Runnable that asks WidgetTaskGridSettingsAct to refresh one colour preview chosen by mode: 0 the
 * icon colour, 1 the shortcut colour, any other value the middle text colour.
 */
package app.handlers;

import com.zz.studyroom.activity.WidgetTaskGridSettingsAct;

public final class WidgetGridRunnable implements Runnable {

    public final WidgetTaskGridSettingsAct settingsAct;
    public final int mode;

    public WidgetGridRunnable(WidgetTaskGridSettingsAct settingsAct, int mode) {
        this.mode = mode;
        this.settingsAct = settingsAct;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                settingsAct.refreshIconColor();
                return;
            case 1:
                settingsAct.refreshShortcutColor();

                return;
            default:
                settingsAct.refreshMiddleTextColor();
                return;
        }
    }
}
