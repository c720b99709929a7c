package vms;

import android.util.Log;

/**
 * Client state of vivo's VMS identifier service (OAID, VAID, AAID) as TaskHandler's query branch
 * uses it: idProvider answers a query, the last ids are kept here, and a caller waiting for an
 * answer sleeps on lock.
 */
public final class VmsClient {
    public static final Object lock = new Object();
    public static IdProvider idProvider;
    public static String oaid;
    public static String vaid;
    public static String aaid;

    private VmsClient() {
    }

    /** Answers an id query: type 0 OAID, 1 VAID, 2 AAID, 3 UDID, 4 OAID status, 5 GUID. */
    public interface IdProvider {
        String queryId(int type, String appId);
    }

    /** Records an answer: code 8 OAID, 9 VAID, 10 AAID. */
    public static void reportId(int code, String id) {
        Log.d("VMS_SDK_Client", "id " + code + (id == null ? " missing" : " received"));
    }
}
