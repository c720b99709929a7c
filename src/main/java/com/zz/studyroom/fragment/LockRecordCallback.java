/*
 * Retrofit callback for a lock-record page request. On every outcome it hides the owning
 * fragment's progress bar, then hands the record list to the fragment or shows a long toast with
 * the error.
 */
package com.zz.studyroom.fragment;

import android.view.View;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespLockRecordPage;
import com.zz.studyroom.utils.StudyRoomHelper;

import retrofit2.Response;

public final class LockRecordCallback extends BaseCallback {

    public final LockRecordsFragment fragment;

    public LockRecordCallback(LockRecordsFragment lockRecordsFragment) {
        fragment = lockRecordsFragment;
    }

    @Override public void onError(String message) {
        fragment.binding.progressBar.setVisibility(View.GONE);
        StudyRoomHelper.showLongToast(fragment.getActivity(), message);
    }

    @Override public void onSuccess(Response response) {
        fragment.binding.progressBar.setVisibility(View.GONE);
        // A body whose isSuccess() is false shows its server message; a null body only hides the
        // progress bar.
        if (response.body() != null && ((RespLockRecordPage) response.body()).isSuccess()) {
            fragment.showRecords(((RespLockRecordPage) response.body()).getData().getRecordList());
        } else if (response.body() != null)
            StudyRoomHelper.showLongToast(fragment.getActivity(), ((RespLockRecordPage) response.body()).getMsg());
    }
}
