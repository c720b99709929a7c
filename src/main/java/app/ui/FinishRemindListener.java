/*
 * Reacts to two settings controls of LockingMoreDialog. A bell-type change relabels the dialog's
 * second text line, and the finish-remind switch stores its state and asks the dialog to refresh
 * its notification permission.
 */
package app.ui;

import com.zz.studyroom.utils.StudyRoomHelper;

import app.toggle.SwitchListener;

/** Updates {@link LockingMoreDialog} when the bell type or the finish-remind push switch changes. */
public final class FinishRemindListener implements SwitchListener, BellTypeListener {
    public final LockingMoreDialog owner;
    public FinishRemindListener(LockingMoreDialog owner) { this.owner = owner; }

    @Override public void onBellTypeChanged() {
                // An unset bell type counts as MUSIC, and every other stored value picks the
                // second label.
                String value = StudyRoomHelper.getStringSetting("LOCK_FINISHED_BELL_TYPE", "MUSIC");
                if (value.equals("MUSIC")) {
                    owner.binding.secondText.setText("音乐媒体音量");
                } else {
                    owner.binding.secondText.setText("电话铃声音量");
                }
            }

    @Override public void onSwitchChanged(boolean isChecked) {
                StudyRoomHelper.putSettingValue("FINISH_REMIND_PUSH", isChecked);
                owner.refreshNotifyPermission();
            }
}
