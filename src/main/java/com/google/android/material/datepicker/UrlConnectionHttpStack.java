package com.google.android.material.datepicker;

import app.core.HttpResponse;
import app.core.HttpStack;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Two roles under one name. As AppCore's fallback HTTP client (HttpURLConnection), a is the connect
 * timeout, b the read timeout and c the user agent, all in ms. As CommonUtils' RC4 state, a and b are
 * the two indexes and c the 256-entry box.
 */
public final class UrlConnectionHttpStack implements HttpStack {
    public final int kind;
    public int a;
    public int b;
    public Object c;

    public UrlConnectionHttpStack(int kind) {
        this.kind = kind;
    }

    @Override
    public HttpResponse request(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(a);
            connection.setReadTimeout(b);
            connection.setRequestProperty("User-Agent", (String) c);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        text.write(buffer, 0, n);
                    }
                }
            }
            return new HttpResponse(code, text.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void setTimeouts(long connectTimeoutMs, long readTimeoutMs) {
        a = (int) connectTimeoutMs;
        b = (int) readTimeoutMs;
    }
}
