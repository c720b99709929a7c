/*
 * Sends each request as a blocking POST of a form-encoded body through one OkHttpClient and
 * returns the status code and body text. setTimeouts swaps in a rebuilt client, so new timeouts
 * apply only to requests started afterwards.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The OkHttp client of the QQ open SDK: posts form bodies with the SDK's user agent. */
public final class OkHttpStack implements HttpStack {
    private OkHttpClient client = new OkHttpClient();
    /**
     * Sent as the User-Agent header; it stays empty until setUserAgent is called.
     */
    private String userAgent = "";

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public HttpResponse request(String url, String body) throws IOException {
        Request request = new Request.Builder().url(url).header("User-Agent", userAgent)
                .post(RequestBody.create(body, MediaType.get("application/x-www-form-urlencoded"))).build();
        try (Response response = client.newCall(request).execute()) {
            // The try-with-resources closes the response, and a missing body becomes an empty
            // string.
            return new HttpResponse(response.code(), response.body() == null ? "" : response.body().string());
        }
    }

    @Override
    public void setTimeouts(long connectTimeoutMs, long readTimeoutMs) {
        client = client.newBuilder().connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS).build();
    }
}
