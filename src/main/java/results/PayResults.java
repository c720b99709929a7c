package results;

/** The Alipay SDK's result strings as the app's merged copy names them. */
public final class PayResults {
    /** The payment did not go through: the user-cancelled status 6001. */
    public static String fallback() {
        return "resultStatus={6001};memo={};result={}";
    }
}
