package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for MobTech SMSSDK (vendor repository only, not on Maven Central). There is no SMS gateway
 * here: a code request for a number is answered as sent, and afterwards the code the user types is
 * accepted for that number; a code for a number that asked for none is refused. Handlers hear on the
 * main thread.
 */
public final class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_VOICE_VERIFICATION_CODE = 8;

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Set<String> requested = new HashSet<>();

    private SMSSDK() {
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        requested.add(country + phone);
        fire(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
    }

    public static void getVoiceVerifyCode(String country, String phone) {
        requested.add(country + phone);
        fire(EVENT_GET_VOICE_VERIFICATION_CODE, RESULT_COMPLETE, true);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        boolean ok = requested.contains(country + phone) && code != null && !code.isEmpty();
        fire(EVENT_SUBMIT_VERIFICATION_CODE, ok ? RESULT_COMPLETE : RESULT_ERROR,
                ok ? (Object) phone : new IllegalStateException("no verification code was requested for " + phone));
    }

    private static void fire(int event, int result, Object data) {
        List<EventHandler> copy;
        synchronized (SMSSDK.class) {
            copy = new ArrayList<>(handlers);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler h : copy) h.afterEvent(event, result, data);
        });
    }
}
