package payment;

/** Told the result string of an Alipay payment. */
public interface PayCallback {
    void onResult(String result);
}
