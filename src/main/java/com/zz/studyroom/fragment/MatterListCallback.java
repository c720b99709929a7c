/*
 * Merges the server's matter list for the user into the local matter table, then has the fragment
 * reload undone matters. An empty list in a successful reply wipes the table. Otherwise each row
 * marked deleted is removed, unknown IDs are inserted and known IDs are updated. Errors are only
 * logged, and unsuccessful replies do nothing, so neither triggers a reload.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespMatterList;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class MatterListCallback extends BaseCallback {
    public final MatterFragment fragment;

    public MatterListCallback(MatterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorMsg) {
        TextHelper.log("getMottoList--failure:", errorMsg);
    }

    @Override
    public final void onSuccess(Response response) {
        CommonUtils.logInfo("getMatterAllByUserID--=" + response.raw().toString());
        if (response.body() != null && ((RespMatterList) response.body()).isSuccess()) {
            CommonUtils.logInfo("getMottoList--rawResponse=" + response.raw().toString() + "  response--" + ((RespMatterList) response.body()).toString());
            ArrayList<Matter> arrayList = ((RespMatterList) response.body()).getData().getMatterList();
            // A successful reply with no matters is taken to mean the user has none, so every
            // local row is deleted.
            if (StudyRoomHelper.isListEmpty(arrayList)) {
                fragment.matterDao.deleteAll();
            } else {
                // merge server matters into the local database
                MatterFragment matterFragment = this.fragment;
                for (Matter matter : arrayList) {
                    // An isDeleted value of 1 marks a server-side deletion; any other value goes
                    // through find-then-insert-or-update by server ID.
                    if (matter.getIsDeleted().intValue() == 1) {
                        matterFragment.matterDao.deleteMatter(matter);
                    } else {
                        Matter matter1 = matterFragment.matterDao.findMatterByID(matter.getId());
                        if (matter1 == null) {
                            matterFragment.matterDao.insertMatter(matter);
                        } else {
                            // The incoming matter takes the stored row's local ID, so the local
                            // key survives the update. For example, a server matter with ID 7
                            // stored under local ID 3 is written back with local ID 3.
                            matter.setLocalID(matter1.getLocalID());
                            matterFragment.matterDao.updateMatter(matter);
                        }
                    }
                }
            }
            // The reload runs after both the wipe and the merge, so the list reflects the database
            // once the reply is applied.
            fragment.loadUnDoneMatters();
        }
    }
}
