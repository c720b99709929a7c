/*
 * Handles the reply to a paid-order query for MineFragment. On success the first order is cached
 * as JSON under the HAS_PAY_ORDER_LIST setting and handed to the fragment to show the remaining
 * VIP time, and an empty list clears that cache. A missing or unsuccessful body hides the discount
 * layout instead.
 */
package com.zz.studyroom.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.zz.studyroom.bean.OrderInfo;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespOrderInfo;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class HasPayOrderCallback extends BaseCallback {

    public final MineFragment owner;
    public HasPayOrderCallback(MineFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onError(String msg) {
        TextHelper.logConcat("getHasPayOrder--error=",msg);
    }

    @Override
    public final void onSuccess(Response response) {
        // Stops before any work once the fragment has no activity or is detached, because the
        // owner's views may no longer exist.
        if (owner.getActivity()==null || !owner.isAdded()){
            return;
        }
        if (response.body()!=null && ((RespOrderInfo)response.body()).isSuccess()){
            ArrayList<OrderInfo> orderInfoList = ((RespOrderInfo)response.body()).getData().getOrderInfoList();
            if (StudyRoomHelper.isEmptyList(orderInfoList)){
                StudyRoomHelper.putSettingValue("HAS_PAY_ORDER_LIST","");
            }else {
                // Only the first order of the list is cached and displayed; later entries are
                // ignored.
                OrderInfo orderInfo = orderInfoList.get(0);
                String json = new Gson().toJson(orderInfo);
                StudyRoomHelper.putSettingValue("HAS_PAY_ORDER_LIST",json);
                owner.showVipRemainingTime(orderInfo);
            }
        }else {
            owner.binding.layoutDiscount.setVisibility(View.GONE);
        }
    }
}
