package com.zz.studyroom;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zz.studyroom.stubserver.StubServer;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The replacement server for a test class (use as a @ClassRule): started on a free local port, with the app's
 * base URL pointed at it before ApiHolder first reads it; admin/put|get/&lt;table&gt; seed and read its tables.
 */
public class AppServer extends ExternalResource {
    public final StubServer server = new StubServer();

    @Override
    protected void before() throws Exception {
        server.start(0);
        System.setProperty("studyroom.baseUrl", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Calls an endpoint in-process, as the user whose key is given. */
    public JsonObject call(String path, JsonObject data, String key) {
        return server.call(path, data, key);
    }

    /** POSTs json to a path under the base URL and returns the answer's body. */
    public String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        }
    }
}
