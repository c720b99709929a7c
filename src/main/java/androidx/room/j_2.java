package androidx.room;

import org.json.JSONObject;

/** Receives the JSON result AppCore.sendResult builds. */
public interface j_2 {
    void a(JSONObject result);
}
