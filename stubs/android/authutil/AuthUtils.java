package authutil;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ Open SDK's URL helpers (not served): network check, URL parameters to a
 * Bundle or JSON and back, and opening a URL in the browser.
 */
public final class AuthUtils {
    private AuthUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The parameters after '?' and after '#' of url. */
    public static Bundle parseUrlParams(String url) {
        Bundle bundle = new Bundle();
        String rest = url.replace('#', '&');
        int start = rest.indexOf('?');
        rest = start < 0 ? rest.substring(Math.max(0, rest.indexOf('&'))) : rest.substring(start + 1);
        for (String pair : rest.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) bundle.putString(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
        }
        return bundle;
    }

    public static JSONObject parseUrlToJson(String url) {
        Bundle bundle = parseUrlParams(url);
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                json.put(key, bundle.getString(key));
            } catch (JSONException ignored) {
            }
        }
        return json;
    }

    public static String encodeParams(Bundle params) {
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(Uri.encode(key)).append('=').append(Uri.encode(String.valueOf(value)));
        }
        return sb.toString();
    }

    /** Opens url in a browser; false when no app can open it. */
    public static boolean openBrowser(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
