/*
 * Retrofit callback that, on a successful response, saves the body's JSON string under INIT_CONFIG
 * and then posts an InitConfigEvent on the default EventBus. Because the write comes first,
 * subscribers reading the setting on the event see the new value. Failures are only logged.
 */
package app.handlers;

import android.text.TextUtils;

import com.zz.studyroom.bean.api.RespConfigure;
import com.fenvevex.event.InitConfigEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConfigureCallback implements Callback {
    @Override
    public final void onFailure(Call call, Throwable t) {
        CommonUtils.log("getConfigureResp--failure");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.body() != null && ((RespConfigure) response.body()).isSuccess()) {
            RespConfigure configure = (RespConfigure) response.body();
            // An empty string is treated like a missing one: nothing is stored and no event fires,
            // so the existing configuration stays in place.
            if (!TextUtils.isEmpty(configure.getData().getJsonStr())) {
                String jsonStr = configure.getData().getJsonStr();
                if (jsonStr != null) {
                    StudyRoomHelper.putSettingValue("INIT_CONFIG", jsonStr);
                    InitConfigEvent event = new InitConfigEvent();
                    EventBus.getDefault().post(event);
                }

            }
        }
    }
}
