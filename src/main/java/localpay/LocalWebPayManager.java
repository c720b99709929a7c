package localpay;

import android.content.Context;

/**
 * The payment SDK's local web pay package: a the context, c the folder the unpacked package lives
 * in, e the download folder, i whether a download is running.
 */
public class LocalWebPayManager {
    public Context a;
    public String c;
    public String e;
    public boolean i;
}
