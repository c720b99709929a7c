/*
 * Handles the month's lock records for LockRecordsFragment. It hides the progress bar when the
 * call ends and, on a successful body, passes the record list to showMonthStats. A failure only
 * logs and hides the progress bar.
 */
package com.zz.studyroom.fragment;

import android.view.View;
import com.zz.studyroom.bean.api.RespLockRecordPage;
import com.zz.studyroom.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RecordsByMonthCallback implements Callback {

    public final LockRecordsFragment fragment;

    public RecordsByMonthCallback(LockRecordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Skips the view updates once the fragment is detached, because its views may no longer be
        // valid.
        if (fragment.getActivity() == null || !fragment.isAdded()){
            return;
        }
        fragment.binding.progressBar.setVisibility(View.GONE);
        if (response.body() != null && ((RespLockRecordPage) response.body()).isSuccess()){
            fragment.showMonthStats(((RespLockRecordPage)response.body()).getData().getRecordList());
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        CommonUtils.logError("getRecordsByMonth--failure");
        fragment.binding.progressBar.setVisibility(View.GONE);
    }
}
