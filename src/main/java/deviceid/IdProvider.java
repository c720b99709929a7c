package deviceid;

import android.content.Context;

/**
 * Reads a device identifier (OAID) from a vendor service; null when there is none.
 */
public interface IdProvider {
    String getId(Context context);
}
