/*
 * Applies one page of reminders to RemindFragment: when clearExisting is set the list is replaced,
 * otherwise the page is appended. finishLoading runs first on both success and error, and hasMore
 * drops to false only when a page comes back empty. Replacing the list with a non-empty page also
 * asks the server to clear the user's unread reminders.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RequRemindPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespRemindList;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.BbsApi;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class RemindPageCallback extends BaseCallback<RespRemindList> {
    public final RemindFragment fragment;
    /**
     * True for a reload that replaces dataList, false for a page that is appended.
     */
    public final boolean clearExisting;

    public RemindPageCallback(RemindFragment fragment, boolean clearExisting) {
        this.fragment = fragment;
        this.clearExisting = clearExisting;
    }


    @Override
    public void onSuccess(Response<RespRemindList> response) {
        CommonUtils.printLog("getPageRemindByUserID--=" + response.raw().toString());
        fragment.finishLoading(clearExisting);
        // Reset to true on every response; a missing body or a failed result leaves it true.
        fragment.hasMore = true;

        if (response.body() == null) {
            return;
        }
        RespRemindList responseData = response.body();
        if (!responseData.isSuccess()) {
            return;
        }

        RespRemindList.Data data = responseData.getData();

        if (StudyRoomHelper.isEmptyList(data.getRemindPRUList())) {
            fragment.hasMore = false;

            // An empty reload empties the adapter, but dataList keeps its old entries.
            if (clearExisting) {
                fragment.adapter.items = new ArrayList<>();
                fragment.adapter.notifyDataSetChanged();
            }
            return;
        }


        if (clearExisting) {
            fragment.dataList.clear();
            fragment.dataList.addAll(data.getRemindPRUList());
            synchronized (fragment) {
                if (StudyRoomHelper.isUserLoggedIn()) {
                    // Sent for page 1 with size 20 under the stored USER_ID, and only when the
                    // user is logged in; ClearUnreadCallback receives the result.
                    BbsApi roomPublicApi = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
                    RequRemindPage body = new RequRemindPage();
                    body.setPageSize(20);
                    body.setPageNum(1);
                    body.setRemindUserID(StudyRoomHelper.getStringSetting("USER_ID", ""));
                    RequestMsg requestMsg = new RequestMsg();
                    requestMsg.setData(body);
                    roomPublicApi.clearUnreadRemindsByUser(CommonUtils.toSignature(body), requestMsg). //创建Call
                            enqueue(new ClearUnreadCallback());
                }
            }
        } else {
            fragment.dataList.addAll(data.getRemindPRUList());
        }

        // The adapter holds dataList itself, so later appends to dataList appear after the next
        // notify.
        fragment.adapter.items = fragment.dataList;
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        fragment.finishLoading(clearExisting);

        CommonUtils.printLog("getPageRemindByUserID--failure:" + error);
    }
}
