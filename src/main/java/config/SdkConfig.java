package config;

/** The Alipay SDK's settings as the app's merged copy names them: whether a payment fails at once when its page did not open. */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    public boolean failFast = true;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }
}
