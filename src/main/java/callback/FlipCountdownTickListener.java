package callback;

import app.holders.CallbackAdapter;
import app.countdown.TickListener;

import com.zz.studyroom.service.LockingFlipService;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.DurationParts;

/**
 * Kind 9: tick of the flip clock's countdown; shows the time left on the flip cards, the small
 * timer window and the notification; at 0 the session finishes.
 */
public final class FlipCountdownTickListener implements TickListener {
    public final int kind;
    public final Object target;

    public FlipCountdownTickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTimeTick(long millis) {
        LockingFlipService service = (LockingFlipService) target;
        service.remainMillis = millis;
        int totalSeconds = (int) (millis / 1000L);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        DurationParts parts = CommonUtils.splitMinutes(minutes);
        service.binding.hourFlip.setClockTime(twoDigits(parts.hour));
        service.binding.minFlip.setClockTime(twoDigits(parts.minute));
        service.binding.secFlip.setClockTime(twoDigits(seconds));
        LockingFlipService.updateTimerText(service, minutes, seconds);
        LockingFlipService.refreshNotification(service, true, minutes, seconds);
        if (millis <= 0L) {
            // The flip service's finish (reminders, then stopLocking), as holders.CallbackAdapter
            // holds it for the service of its kind 22.
            new CallbackAdapter(22, service).teardown();
        }
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
