/*
 * Routes taps on plan setting options to one of two static setters on PlanSettingsAct, chosen by
 * kind. Kind 0 turns auto-update-repeat off and 1 turns it on; 2 turns auto-move-to-today off and
 * any other value turns it on.
 */
package app.handlers;

import android.view.View;

import com.zz.studyroom.activity.PlanSettingsAct;

public final class PlanSettingsClickListener
implements View.OnClickListener {
    public final PlanSettingsAct activity;
    public final int kind;
    
    public PlanSettingsClickListener(final PlanSettingsAct activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            // Catches every kind other than 0, 1 and 2, so a value such as 3 or -1 also turns
            // auto-move-to-today on.
            default: {
                PlanSettingsAct.setAutoMoveToToday(this.activity, true);
                break;
            }
            case 2: {
                PlanSettingsAct.setAutoMoveToToday(this.activity, false);
                break;
            }
            case 1: {
                PlanSettingsAct.setAutoUpdateRepeat(this.activity, true);
                break;
            }
            case 0: {
                PlanSettingsAct.setAutoUpdateRepeat(this.activity, false);
                break;
            }
        }
    }
}
