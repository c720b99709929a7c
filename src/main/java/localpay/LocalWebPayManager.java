package localpay;

import android.content.Context;

/**
 * The payment SDK's local web pay package: the context, the folder the unpacked package lives
 * in, the download folder and whether a download is running.
 */
public class LocalWebPayManager {
    public Context context;
    public String packageDir;
    public String downloadDir;
    public boolean downloading;
}
