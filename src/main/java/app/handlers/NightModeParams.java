/*
 * Immutable pair of a NightModeSettingAct and an enabled flag, both fixed at construction.
 */
package app.handlers;

import com.zz.studyroom.activity.NightModeSettingAct;

public final class NightModeParams {
    public final boolean enabled;
    public final NightModeSettingAct nightModeAct;

    public NightModeParams( NightModeSettingAct act, boolean enabled) {
        this.nightModeAct = act;
        this.enabled = enabled;
    }

}
