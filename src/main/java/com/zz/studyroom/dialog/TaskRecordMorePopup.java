/*
 * Shows a popup attached to a view that offers deletion of one task record. The caller fills the
 * public record and recordDao fields. record must be non-null by the time delete is tapped,
 * because its title is read then. A tap from a user who is not logged in shows a toast and opens
 * LoginActivity instead. Otherwise the delete row opens a confirmation dialog whose listener is a
 * ClickDispatcher.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LoginActivity;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.TaskRecordDao;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.listeners.ClickDispatcher;

public class TaskRecordMorePopup extends AttachPopupView implements View.OnClickListener {
    public TaskRecord record;
    public TaskRecordDao recordDao;

    public TaskRecordMorePopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_task_record_more;
    }

    @Override
    public final void onCreate() {
        // Runs after the popup's layout is inflated, so the delete row can be found and wired
        // here.
        LinearLayout deleted = (LinearLayout) findViewById(R.id.ll_deleted);
        deleted.setOnClickListener(this);
    }

    @Override public final void onClick(View view) {
        // The login check runs before any ID check, so every click from a logged-out user
        // redirects to login.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            StudyRoomHelper.showLongToast(getContext(), "请先登录账号");
            StudyRoomHelper.startActivityFromContext(getContext(), LoginActivity.class, null);
            return;
        }

        int deleted = R.id.ll_deleted;
        if (view.getId() == deleted) {
            ClickDispatcher listener = new ClickDispatcher(11, this);
            StudyRoomHelper.showConfirmDialog(getContext(), null, listener, "提示",
                    "删除记录："+record.getTitle(), "删除");
        }
    }
}
