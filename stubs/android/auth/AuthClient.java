package auth;

import api.BaseApiClient;

import com.tencent.connect.auth.QQToken;

/** Stand-in for the QQ Open SDK's login client (not served): the API client the login page is opened for. */
public class AuthClient extends BaseApiClient {
    public static final String TAG = "openSDK_LOG.AuthAgent";

    public AuthClient(QQToken session, String pageUrl) {
        super(session, pageUrl);
    }
}
