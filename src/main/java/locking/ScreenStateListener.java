package locking;

import com.zz.studyroom.service.LockingService;

/**
 * Screen on: the app in front is checked again, so the lock window comes back over any app that is
 * not white-listed. Screen off changes nothing.
 */
public final class ScreenStateListener implements screen.ScreenStateListener {
    public final LockingService service;

    public ScreenStateListener(LockingService service) {
        this.service = service;
    }

    @Override
    public void onScreenStateChanged(boolean screenOn) {
        if (screenOn && service.viewBinding != null) {
            LockingService.checkTopPackage(service, 0);
        }
    }
}
