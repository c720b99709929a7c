package authutil;

import android.content.Context;

/**
 * Stand-in for the QQ Open SDK's server-address manager (not served). No environment switch exists
 * here, so a URL resolves to itself.
 */
public final class AuthInfoManager {
    private static final AuthInfoManager instance = new AuthInfoManager();

    public static AuthInfoManager getInstance() {
        return instance;
    }

    public String resolveUrl(Context context, String url) {
        return url;
    }
}
