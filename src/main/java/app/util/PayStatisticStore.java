package app.util;

import android.content.Context;
import android.text.TextUtils;
import java.util.UUID;

/** Keeps collected Alipay payment statistics on the device until they are sent. */
public final class PayStatisticStore {
    /** Stores one collected record under the given id (a new random id when none is given) and returns the id. */
    public static synchronized String saveStatistic(Context context, String record, String id) {
        if (TextUtils.isEmpty(record)) {
            return null;
        }
        String key = TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
        context.getSharedPreferences("RecordPref", Context.MODE_PRIVATE).edit().putString(key, record).apply();
        return key;
    }
}
