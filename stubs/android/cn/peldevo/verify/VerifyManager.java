package cn.peldevo.verify;

/**
 * Stand-in for the one-tap login SDK's VerifyManager (MobTech SecVerify renamed under cn.peldevo, not
 * served). The single-letter members are the names the project's copy of the SDK's pages uses: a() the
 * manager, i() / h() whether the page closes after login / after "other login", b() the page-event
 * listener (none here, as one-tap login is unavailable).
 */
public final class VerifyManager {
    /** Told of page events: a code and an optional value. */
    public interface PageEventListener {
        void a(int event, Object data);
    }

    private static final VerifyManager INSTANCE = new VerifyManager();
    private PageEventListener listener;

    private VerifyManager() {
    }

    public static VerifyManager a() {
        return INSTANCE;
    }

    public boolean i() {
        return true;
    }

    public boolean h() {
        return true;
    }

    public PageEventListener b() {
        return listener;
    }
}
