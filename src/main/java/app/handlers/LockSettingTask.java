/*
 * A Runnable that acts on LockSettingAct by mode: 0 simulates a tap on the start button, and any
 * other value calls startLockService directly.
 */
package app.handlers;

import com.zz.studyroom.activity.LockSettingAct;

public final class LockSettingTask implements Runnable {

    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // performClick runs the button's own click listener, so whatever that listener
                // checks or triggers happens here too.
                activity.binding.startButton.performClick();
                break;
            default:
                int i = LockSettingAct.DEFAULT_MODE;
                activity.startLockService();
                break;
        }
    }

    public LockSettingTask(LockSettingAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final LockSettingAct activity;
}
