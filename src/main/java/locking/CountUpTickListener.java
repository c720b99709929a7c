package locking;

import com.zz.studyroom.service.LockingService;

import app.countdown.TickListener;

/**
 * Drives a count-up session of LockingService. The timer counts down from the 9-hour ceiling, so
 * the time studied is 9 h minus what is left; at the ceiling the session stops.
 */
public final class CountUpTickListener implements TickListener {
    public final LockingService service;

    public CountUpTickListener(LockingService service) {
        this.service = service;
    }

    @Override
    public void onTimeTick(long millis) {
        service.remainingMillis = millis;
        service.pausedMillis = millis;
        int totalSeconds = (int) ((32400000L - millis) / 1000L);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        service.viewBinding.tvNumber.setText(CountdownTickListener.twoDigits(minutes) + ":" + CountdownTickListener.twoDigits(seconds));
        LockingService.updateNotification(service, false, minutes, seconds);
        LockingService.updateTimerWindow(service, minutes, seconds);
        LockingService.checkTopPackage(service, totalSeconds);
        if (millis <= 0L) {
            service.stopCountdown();
        }
    }
}
