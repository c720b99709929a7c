package common;

import android.content.Context;

/** Stand-in for the QQ Open SDK's initializer (not served): it keeps the application context. */
public final class SdkInitializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();
    public Context context;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
