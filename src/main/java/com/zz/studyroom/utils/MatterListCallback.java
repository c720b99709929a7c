/*
 * Copies the server's matter list into the local MatterDao after a successful Retrofit response.
 * Items marked deleted are removed, unknown ones are inserted and known ones are updated, while an
 * empty list clears the whole table. A null body, or a response that isSuccess rejects, leaves
 * local data unchanged, and onError only logs.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespMatterList;
import com.zz.studyroom.db.MatterDao;

import java.util.ArrayList;

import retrofit2.Response;

public final class MatterListCallback extends BaseCallback {
    public final MatterDao matterDao;

    public MatterListCallback(MatterDao matterDao) {
        this.matterDao = matterDao;
    }

    @Override
    public final void onSuccess(Response response) {
        CommonUtils.log("getMatterAllByUserID--=" + response.raw().toString());
        if (response.body() != null && ((RespMatterList) response.body()).isSuccess()) {
            CommonUtils.log("getMottoList--rawResponse=" + response.raw().toString() + "  response--" + ((RespMatterList) response.body()).toString());
            ArrayList<Matter> matterList = ((RespMatterList) response.body()).getData().getMatterList();
            // When AppUtils.isEmptyList reports the list empty, every local matter is dropped
            // instead of merged.
            if (AppUtils.isEmptyList(matterList)) {
                this.matterDao.deleteAll();
                return;
            }
            for (Matter next : matterList) {
                // Only an isDeleted value of 1 deletes the item locally; any other value keeps it
                // and falls through to insert or update.
                if (next.getIsDeleted().intValue() == 1) {
                    this.matterDao.deleteMatter(next);
                } else {
                    // A match is found by the server id. The stored row's localID is then copied
                    // onto the server copy, so updateMatter carries the existing row's local key.
                    Matter findMatterByID = this.matterDao.findMatterByID(next.getId());
                    if (findMatterByID == null) {
                        this.matterDao.insertMatter(next);
                    } else {
                        next.setLocalID(findMatterByID.getLocalID());
                        this.matterDao.updateMatter(next);
                    }
                }
            }
        }
    }

    @Override
    public final void onError(String str) {
        TextHelper.logConcat("getMottoList--failure:", str);
    }
}
