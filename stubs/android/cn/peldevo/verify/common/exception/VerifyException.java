package cn.peldevo.verify.common.exception;

/** Stand-in for the one-tap login SDK's VerifyException (not served): an error code and message. */
public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
