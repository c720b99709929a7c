/*
 * Retrofit callback that, on a successful response, stores the body's JSON string under the
 * setting key CONFIG_VIP_CHARGE; a failed call is only logged and nothing is stored.
 */
package app.handlers;

import android.text.TextUtils;

import com.zz.studyroom.bean.api.RespConfigAllVersion;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConfigAllVersionCallback  implements Callback {

    @Override
    public final void onFailure(Call call, Throwable t) {
        CommonUtils.log("getConfigureResp--failure");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The body is cast to RespConfigAllVersion, so this callback must be attached to a call
        // with that body type; a null or unsuccessful body leaves the stored setting as it was.
        if (response.body() != null && ((RespConfigAllVersion) response.body()).isSuccess()) {
            RespConfigAllVersion version = (RespConfigAllVersion) response.body();
            if (!TextUtils.isEmpty(version.getData().getJsonStr())) {
                String jsonStr = version.getData().getJsonStr();
                if (jsonStr != null) {
                        StudyRoomHelper.putSettingValue("CONFIG_VIP_CHARGE", jsonStr);
                }

            }
        }
    }
}
