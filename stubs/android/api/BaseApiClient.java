package api;

import com.tencent.connect.auth.QQToken;

/** Stand-in for the QQ Open SDK's base of its API clients (not served): the session it works for and the page it opens. */
public class BaseApiClient {
    public final QQToken session;
    public final String pageUrl;

    public BaseApiClient(QQToken session, String pageUrl) {
        this.session = session;
        this.pageUrl = pageUrl;
    }

    /** The page for this session's app. */
    public String buildUrl() {
        return pageUrl + (pageUrl.contains("?") ? "&" : "?") + "client_id=" + session.getAppId();
    }
}
