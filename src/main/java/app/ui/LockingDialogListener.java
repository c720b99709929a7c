/*
 * Routes LockingMoreDialog events: the primary action refreshes the bell name, the secondary one
 * dismisses the dialog, and the switch stores keep-screen-on.
 */
package app.ui;

import com.zz.studyroom.utils.StudyRoomHelper;

import app.toggle.SwitchListener;

/** Forwards the actions and the keep-screen-on switch of {@link LockingMoreDialog} to the dialog. */
public final class LockingDialogListener implements SwitchListener, ActionListener {
    public final LockingMoreDialog owner;
    public LockingDialogListener(LockingMoreDialog owner) { this.owner = owner; }

    @Override public void onPrimary() {
                owner.refreshBellName();
            }

    @Override public void onSecondary() {
                owner.dismiss();
            }

    @Override public void onSwitchChanged(boolean checked) {
                // Stored under the key MultiActionHandler.onCancel reads, before the dialog's
                // callback onCancel runs.
                StudyRoomHelper.putSettingValue("LOCKING_KEEP_SCREEN_ON", checked);
                owner.callback.onCancel();
            }
}
