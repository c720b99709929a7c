package config;

/** The QQ open SDK's build facts; AppCore puts versionName into its user agent. */
public final class SdkEnvironment {
    public static final SdkEnvironment current = new SdkEnvironment();
    public final String versionName = "3.5.17.lite";
}
