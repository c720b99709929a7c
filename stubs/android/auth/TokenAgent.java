package auth;

/** Stand-in for the QQ Open SDK's auth agent (not served): it holds the session store it works on. */
public class TokenAgent {
    public final TokenStore store;

    public TokenAgent(TokenStore store) {
        this.store = store;
    }
}
