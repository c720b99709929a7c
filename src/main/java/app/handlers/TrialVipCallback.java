/*
 * Retrofit callback that handles a successful body with non-empty data. It stores the JSON string
 * under CONFIG_TRIAL_VIP, then posts a sticky TrialVipConfigEvent on the default EventBus.
 * Failures are only logged.
 */
package app.handlers;

import android.text.TextUtils;

import com.zz.studyroom.bean.api.RespConfigAllVersion;
import com.fenvevex.event.TrialVipConfigEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TrialVipCallback implements Callback {

    @Override
    public final void onFailure(Call call, Throwable t) {
        CommonUtils.log("getConfigTrialVip--failure");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        RespConfigAllVersion version = (RespConfigAllVersion) response.body();
        if (version != null && version.isSuccess()) {
            // A null data object or an empty string skips both the write and the event.
            if (version.getData() != null) {
                String jsonStr = ((RespConfigAllVersion) response.body()).getData().getJsonStr();
                if (!TextUtils.isEmpty(jsonStr)) {
                    StudyRoomHelper.putSettingValue("CONFIG_TRIAL_VIP", jsonStr);
                    EventBus bus = EventBus.getDefault();
                    // Sticky posting keeps the last event, so a subscriber that registers later
                    // still learns that the config has arrived.
                    TrialVipConfigEvent event = new TrialVipConfigEvent();
                    // Posted as a sticky event
                    bus.postSticky(event);
                }
            }
        }

    }
}
