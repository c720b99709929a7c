package auth;

/**
 * Stand-in for the QQ Open SDK's thread that loads the saved session (not served): it reads the open id
 * kept in the session preferences into the store.
 */
public class TokenLoaderThread extends Thread {
    private final TokenStore store;

    public TokenLoaderThread(TokenStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.setOpenId(TokenStore.getPreferences().getString(TokenStore.getOpenIdKey(), null));
    }
}
