/*
 * Keeps the six views of the lock permission screen in final fields that the constructor sets
 * once.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of act_lock_permission (LockPermissionAct): the overlay and usage-access rows with their
 * settings buttons.
 */
public final class ActLockPermissionBinding {
    public final LinearLayout root;
    /**
     * Declared View although the constructor takes two Buttons and three TextViews, so callers
     * cast back for button or text methods.
     */
    public final View btnToFloatWindowSettings, btnToUsageStatsSettings, tvFloatWindow, tvTips, tvUsageStats;

    /**
     * Arguments of the same type sit next to each other, so a swap compiles silently.
     */
    public ActLockPermissionBinding(LinearLayout root, Button btnToFloatWindowSettings, Button btnToUsageStatsSettings,
                                  TextView tvFloatWindow, TextView tvTips, TextView tvUsageStats) {
        this.root = root;
        this.btnToFloatWindowSettings = btnToFloatWindowSettings;
        this.btnToUsageStatsSettings = btnToUsageStatsSettings;
        this.tvFloatWindow = tvFloatWindow;
        this.tvTips = tvTips;
        this.tvUsageStats = tvUsageStats;
    }
}
