/*
 * Handles the reply to a paid-order query for VipChargeActivity. On a successful, non-empty order
 * list, it sets the activity's discount and trial flags from the order types, may select the
 * forever price option, and passes the first order to applyUpgradeDiscount. It then caches the
 * first order as JSON under HAS_PAY_ORDER_LIST. It stores an empty string instead when the list is
 * empty, the body is null or the call did not succeed. Errors are only logged.
 */
package app.handlers;

import com.google.gson.Gson;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.bean.OrderInfo;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespOrderInfo;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class HasPayOrderCallback extends BaseCallback {
    public HasPayOrderCallback(VipChargeActivity activity) {
        this.activity = activity;
    }

    public final VipChargeActivity activity;

    @Override
    public final void onError(String errorMsg) {
        TextHelper.logConcat("getHasPayOrder--error=", errorMsg);
    }

    @Override
    public final void onSuccess(Response response) {
        // A null or unsuccessful body skips this whole block and ends at the last line, which
        // clears the cached order.
        if (response.body() != null && ((RespOrderInfo) response.body()).isSuccess()) {
            ArrayList<OrderInfo> orderList = ((RespOrderInfo) response.body()).getData().getOrderInfoList();
            if (StudyRoomHelper.isNotEmptyList(orderList)) {
                OrderInfo orderInfo0 = orderList.get(0);
                // Only the first order decides hasDiscount: a list of [trial, annual] gives true,
                // but [annual, trial] gives false.
                boolean hasDiscount = orderInfo0.getOrderType().equals("trial");
                VipChargeActivity vipChargeActivity = activity;
                if (hasDiscount) {
                    vipChargeActivity.hasDiscount = true;
                    // performClick runs the forever option's click listener as if the user had
                    // tapped it.
                    vipChargeActivity.binding.llPriceForever.performClick();
                } else {
                    vipChargeActivity.hasDiscount = false;
                }
                // Unlike hasDiscount, this scans every order. It only ever sets the flag to true,
                // so a value already true stays true.
                for (OrderInfo orderInfo : orderList) {
                    if (orderInfo.getOrderType().equals("trial")) {
                        vipChargeActivity.hasBoughtTrial = true;
                    }
                }
                OrderInfo orderInfo2 = orderList.get(0);
                int i = VipChargeActivity.DEFAULT_FLAG;
                vipChargeActivity.applyUpgradeDiscount(orderInfo2);
            }
            // For a non-empty list, only the first order is serialised with Gson and stored.
            if (StudyRoomHelper.isEmptyList(orderList)) {
                StudyRoomHelper.putSettingValue("HAS_PAY_ORDER_LIST", "");
                return;
            } else {
                OrderInfo orderInfo3 = orderList.get(0);
                StudyRoomHelper.putSettingValue("HAS_PAY_ORDER_LIST", new Gson().toJson(orderInfo3));
                return;
            }
        }
        StudyRoomHelper.putSettingValue("HAS_PAY_ORDER_LIST", "");
    }
}
