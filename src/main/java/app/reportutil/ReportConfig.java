/*
 * Keeps one settings object per app id in a process-wide map, created on first request; getInt
 * reads a key from that object's JSON settings.
 */
package app.reportutil;

import android.content.Context;
import java.util.HashMap;
import org.json.JSONObject;

/** The QQ open SDK's per-app settings; a key never set reads as 0. */
public final class ReportConfig {
    private static final HashMap<String, ReportConfig> CONFIGS = new HashMap<>();
    private final JSONObject settings = new JSONObject();

    /**
     * Synchronized so that two first calls for the same appId share one instance.
     */
    public static synchronized ReportConfig get(Context context, String appId) {
        ReportConfig config = CONFIGS.get(appId);
        if (config == null) {
            config = new ReportConfig();
            CONFIGS.put(appId, config);
        }
        return config;
    }

    public int getInt(String key) {
        // optInt gives 0 for a missing or non-numeric key.
        return settings.optInt(key);
    }
}
