/*
 * Attached popup menu offering report, edit and delete for one LockRecord. The caller must assign
 * lockRecord before the popup is created, because onCreate reads its owner: the current user's own
 * record shows delete, and anyone else's shows report. Every click first requires login. It then
 * sends a signed report request, opens the editor for the owner, or shows a delete confirmation.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockUpdateAct;
import com.zz.studyroom.activity.LoginActivity;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.api.RequReport;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.LockRecordApi;

import app.listeners.ClickDispatcher;

public class LockRecordMorePopup extends AttachPopupView implements View.OnClickListener {

    /**
     * Must be non-null by the time onCreate runs. It is dereferenced there and in every click
     * branch.
     */
    public LockRecord lockRecord;
    public LinearLayout reportView;
    public LinearLayout deletedView;

    public LockRecordDao lockRecordDao;

    public LockRecordMorePopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_lock_record_more;
    }

    @Override
    public final void onCreate() {

        reportView = findViewById(R.id.ll_report);
        reportView.setOnClickListener(this);
        findViewById(R.id.ll_edit).setOnClickListener(this);
        deletedView = findViewById(R.id.ll_deleted);
        deletedView.setOnClickListener(this);

        // getUserID() is called on the record, so a null owner ID throws here. A null current user
        // ID simply compares unequal and hides delete.
        if (lockRecord.getUserID().equals(AppUtils.getUserId())) {
            reportView.setVisibility(GONE);
        } else {
            deletedView.setVisibility(GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        // A logged-out user gets a toast and the login screen for any of the three items, and the
        // popup stays open.
        if (!AppUtils.isUserLoggedIn()) {
            AppUtils.showLongToast(getContext(), "请先登录账号");
            AppUtils.startActivityFromContext(getContext(), LoginActivity.class, null);
            return;
        }

        if (v.getId() == R.id.ll_report) {
            // Locks on the popup while the request is assembled and enqueued. enqueue returns at
            // once, so the lock does not cover the network call or its callback.
            synchronized (this) {
                LockRecordApi lockRecordApi = ApiHolder.apiFactory.retrofit.create(LockRecordApi.class);
                RequReport requReport = new RequReport();
                // The gate at the top already passed this check, so USER_ID is read from settings,
                // with an empty string as the fallback.
                if (AppUtils.isUserLoggedIn()) {
                    requReport.setUserID(AppUtils.getStringSetting("USER_ID", ""));
                }
                requReport.setLockRecordID(lockRecord.getId());
                RequestMsg requestMsg = new RequestMsg();
                requestMsg.setData(requReport);
                // The signature is built over requReport after all its fields are set. Setting a
                // field afterwards would make it differ from the sent data. Unlike the other
                // branches, this one does not call dismiss().
                lockRecordApi.updateReport(CommonUtils.buildSign(requReport), requestMsg).enqueue(new TypedApiCallback(16, this));
            }
        } else if (v.getId() == R.id.ll_edit) {
            // Only the owner gets the editor. dismiss() runs either way.
            if (AppUtils.isUserLoggedIn() && AppUtils.getUserId().equals(lockRecord.getUserID())) {//自己的，点进去编辑状态
                Bundle bundle = new Bundle();
                bundle.putSerializable("LOCK_RECORD", lockRecord);
                AppUtils.startActivityFromContext(getContext(), LockUpdateAct.class, bundle);
            }
            dismiss();
        } else if (v.getId() == R.id.ll_deleted) {
            // The popup is dismissed right after the confirm dialog is shown. Nothing is removed
            // in this method; the confirm action goes through the dispatcher.
            ClickDispatcher dispatcher = new ClickDispatcher(4, this);
            AppUtils.showConfirmDialog(getContext(), null, dispatcher, "提示", "删除记录：" + lockRecord.getTitle(), "删除");
            dismiss();
        }
    }
}
