package androidx.preference;

import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.LockingMoreDialog;

import com.zz.studyroom.activity.LockMoreSettingAct;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Seek bar of the small timer window's opacity (kind 1 in the lock settings screen, 3 in the
 * locking "more" sheet): stores the percentage and shows it.
 */
public final class TimerAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public TimerAlphaSeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        StudyRoomHelper.putSettingValue("TIMER_WINDOW_ALPHA", progress);
        TextView label = kind == 1 ? ((LockMoreSettingAct) target).binding.tvTimerWindowAlpha
                : ((LockingMoreDialog) target).binding.thirdText;
        label.setText(progress + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
