package device.info;

/**
 * Supplies device identifiers and the app's running state.
 */
public interface DeviceInfoProvider {

    /**
     * The interface sets no rule for null or empty identifiers.
     */
    String getAndroidId();

    String getSubscriberId();

    boolean isBackgroundRunning();
}
