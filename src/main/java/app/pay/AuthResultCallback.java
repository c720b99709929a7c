package app.pay;

/** Told that an Alipay authorisation was cancelled. */
public interface AuthResultCallback {
    void onAuthCancelled();
}
