package androidx.room;

import org.json.JSONObject;

/** Receives the JSON result AppCore.sendResult builds. */
public interface JsonResultCallback {
    void onResult(JSONObject result);
}
