package screen;

/**
 * Told by LockScreenReceiver when the screen goes on (true) or off (false).
 */
public interface ScreenStateListener {
    void onScreenStateChanged(boolean screenOn);
}
