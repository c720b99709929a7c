package cn.peldevo.verify.datatype;

/** Stand-in for the one-tap login SDK's VerifyResult (not served): the operator tokens the app's server checks. */
public class VerifyResult {
    private final String opToken, token, operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
