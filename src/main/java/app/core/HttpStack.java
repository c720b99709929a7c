package app.core;

import java.io.IOException;

/** The HTTP client the QQ open SDK's requests go through (AppCore keeps one in secondary). */
public interface HttpStack {
    HttpResponse request(String url, String body) throws IOException;

    void setTimeouts(long connectTimeoutMs, long readTimeoutMs);
}
