/*
 * Handles clicks on the lock-record edit screen by first asking for confirmation and then
 * soft-deleting the activity's record. The kind-0 instance opens a dialog whose confirm action is
 * a second instance of this class with kind 1.
 */
package app.handlers;

import android.view.View;

import com.zz.studyroom.activity.LockUpdateAct;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.LockRecordSyncUtil;

import org.greenrobot.eventbus.EventBus;

public final class LockUpdateClickListener implements View.OnClickListener {
    public final int kind;
    public final LockUpdateAct activity;

    public LockUpdateClickListener(LockUpdateAct lockUpdateAct, int kind) {
        this.kind = kind;
        this.activity = lockUpdateAct;
    }

    // Kind 0 asks for confirmation; any other kind deletes the record.
    @Override
    public final void onClick(View view) {
        LockUpdateAct lockUpdateAct = this.activity;
        switch (kind) {
            case 0:
                int defaultValue = LockUpdateAct.DEFAULT_MODE;
                // Kind 1 makes the dialog's confirm button run the deletion branch below.
                LockUpdateClickListener confirmListener = new LockUpdateClickListener(lockUpdateAct, 1);
                AppUtils.showConfirmDialog(lockUpdateAct, null, confirmListener, "提示", "删除记录：" + lockUpdateAct.lockRecord.getTitle(), "删除");
                return;
            default:
                // The row is kept but flagged as deleted and as needing an update. It is then
                // saved, announced on EventBus and queued for sync, and only after that is the
                // screen closed.
                lockUpdateAct.lockRecord.setIsDeleted(1);
                lockUpdateAct.lockRecord.setNeedUpdate(1);
                lockUpdateAct.lockRecordDao.update(lockUpdateAct.lockRecord);
                EventBus.getDefault().post(new UpdateLockRecordEvent());
                LockRecordSyncUtil.requestSync(lockUpdateAct);
                lockUpdateAct.onBackPressed();
                return;
        }
    }
}
