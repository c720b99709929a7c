package localpay;

import java.util.HashMap;

/**
 * The Alipay H5 pay page's table of pay pages kept on the device (an SDK part of the version the app
 * was built with, not in the served SDK): URL to file name under localDir. None are kept here, so it
 * is off.
 */
public final class LocalWebPayConfig {
    public final HashMap<String, String> urlToFile = new HashMap<>();
    public String localDir = "";

    public boolean isEnabled() {
        return !urlToFile.isEmpty();
    }
}
