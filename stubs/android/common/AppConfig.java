package common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the QQ Open SDK's per-app open config (not served). The config server cannot be reached
 * here, so every number reads 0 (unset) and callers take their defaults.
 */
public class AppConfig {
    private static final Map<String, AppConfig> configs = new HashMap<>();
    public final String appId;

    private AppConfig(String appId) {
        this.appId = appId;
    }

    public static synchronized AppConfig getInstance(Context context, String appId) {
        AppConfig config = configs.get(appId);
        if (config == null) {
            config = new AppConfig(appId);
            configs.put(appId, config);
        }
        return config;
    }

    public int getInt(String key) {
        return 0;
    }
}
