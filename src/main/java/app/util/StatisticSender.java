package app.util;

import android.content.Context;

/** Hands one payment's statistics on: collected from the SDK's record and kept by PayStatisticStore. */
public final class StatisticSender {
    public static synchronized void send(Context context, com.alipay.sdk.m.m.b logger, String why, String details) {
        PayStatisticStore.saveStatistic(context, logger.d(why), details);
    }
}
