/*
 * Posts a membership reminder notification whose tap opens the main activity with the
 * PUSH_TO_VIP_CHARGE flag set. The job does nothing once the current time is past the EXPIRED_TIME
 * input, or when DIFF_SECOND is not positive. It always reports success.
 */
package com.zz.studyroom.worker;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.StudyRoomHelper;


public class VipChargeWorker extends Worker {

    public VipChargeWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Result doWork() {
        Object day = getInputData().getKeyValueMap().get("DAY");
        int day1 = (day instanceof Integer) ? (int) day : 0;
        long diffSecond = getInputData().getLong("DIFF_SECOND", 0L);
        long expiredTime = getInputData().getLong("EXPIRED_TIME", 0L);

        // 判断此刻是否已经超过此处会员的过期时间
        if (CommonUtils.now() > expiredTime)
            return Result.success();

        if (diffSecond > 0) {
            // DIFF_SECOND doubles as the PendingIntent request code, so reminders with different
            // values keep separate pending intents. intValue() keeps only the low 32 bits of the
            // long.
            Long requestCode = diffSecond;
            int notificationId = 1;
            Context context = getApplicationContext();
            if (context != null) {
                // The title depends on DAY: the values 2, 3 and 15 pick the second string. Every
                // other value picks the first, including a missing DAY, which is read as 0.
                String title = day1 != 2 && day1 != 3 && day1 != 15 ? "\u5373\u5c06\u8d85\u65f6"
                        : "\u6c38\u4e45\u5957\u9910\u5373\u5c06\u4e0b\u67b6";
                int flags = StudyRoomHelper.pendingIntentFlags();
                Intent intent = new Intent(context, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("PUSH_TO_VIP_CHARGE", true);
                intent.putExtras(bundle);
                NotificationHelper.showNotification(context, title,
                        "\u53ef\u8865\u5dee\u4ef7 \u5347\u7ea7\u6c38\u4e45\u4f1a\u5458",
                        PendingIntent.getActivity(context, requestCode.intValue(), intent, flags),
                        "VIP_CHANNEL_ID", "\u4f1a\u5458\u76f8\u5173", 1);
            }
        }

        return Result.success();
    }
}
