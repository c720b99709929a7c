/*
 * Makes the local table of collected lock backgrounds a copy of the server's list. On a successful
 * reply, while the fragment is still attached to an activity, it clears every local row and
 * inserts each returned item in list order. Errors are only logged.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.LockBgCollect;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespLockBgCollectList;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockBgCollectDao;
import com.zz.studyroom.utils.CommonUtils;

import java.util.Iterator;

import retrofit2.Response;

public final class LockBgCollectCallback extends BaseCallback {
    public final LockTabsFragment fragment;

    public LockBgCollectCallback(LockTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorMsg) {
        CommonUtils.logError(errorMsg);
    }

    /**
     * A successful body with no data still clears the table, leaving it empty. A detached
     * fragment, a null body or an unsuccessful reply keeps the local rows as they were.
     */
    @Override
    public final void onSuccess(Response response) {
        LockTabsFragment lockTabsFragment = this.fragment;
        if (lockTabsFragment.getActivity() != null && lockTabsFragment.isAdded() && response.body() != null && ((RespLockBgCollectList) response.body()).isSuccess()) {
            // replace the local collection with the server's list
            LockBgCollectDao lockBgCollectDao = AppDatabase.getInstance(lockTabsFragment.getActivity()).lockBgCollectDao();
            lockBgCollectDao.deleteAll();
            if (((RespLockBgCollectList) response.body()).getData() != null) {
                Iterator<LockBgCollect> it = ((RespLockBgCollectList) response.body()).getData().getCollectList().iterator();
                while (it.hasNext()) {
                    lockBgCollectDao.insert(it.next());
                }
            }
        }
    }
}
