package com.zz.studyroom;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zz.studyroom.stubserver.StubServer;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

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

    /** Puts a user (its userID, token and the JSON fields in more) on the server and logs the app in as that user. */
    public void logIn(String userID, String token, String more) throws Exception {
        post("admin/put/users", "{\"userID\":\"" + userID + "\",\"token\":\"" + token + "\"" + more + "}");
        StudyRoomHelper.putSettingValue("USER_ID", userID);
        StudyRoomHelper.putSettingValue("TOKEN", token);
    }

    /** Until the answer is closed, requests to Qiniu's upload hosts (*.qiniup.com), the app's image host, go to this server. */
    public AutoCloseable imageHost() {
        URI base = URI.create(server.baseUrl());
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                return List.of(!uri.getHost().endsWith("qiniup.com") ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress(base.getHost(), base.getPort())));
            }
            @Override public void connectFailed(URI uri, SocketAddress sa, IOException e) { }
        });
        return () -> ProxySelector.setDefault(before);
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
