package binding;

import android.view.View;

/**
 * Views of the record edit screen (act_lock_update); LockUpdateAct fills the fields after looking the views up.
 */
public final class ActLockUpdateBinding {
    public View editTitle;
    public View layoutCreate;
    public View llTask;
    public View tvEndTime;
    public View tvPauseTimes;
    public View tvStartDate;
    public View tvStartTime;
    public View tvTask;
    public View tvThisLockMinute;
}
