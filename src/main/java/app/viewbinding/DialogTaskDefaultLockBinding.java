package app.viewbinding;

import android.view.View;

/**
 * Views of TaskLockDialog (dialog_task_default_lock): the minute input, its two rows and the
 * countdown and timing tabs.
 */
public final class DialogTaskDefaultLockBinding {
    public View editLockMinute;
    public View llLockMinuteSet;
    public View llLockMinuteTitle;
    public View tvTimeTypeCountdown;
    public View tvTimeTypeTiming;
}
