package callback;

import app.countdown.TickListener;

import com.zz.studyroom.service.LockingFlipService;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.DurationParts;

/**
 * Kind 9: tick of the flip clock's countdown; shows the time left on the flip cards, the small
 * timer window and the notification.
 */
public final class ObjectPool implements TickListener {
    public final int kind;
    public final Object target;

    public ObjectPool(int kind, Object target) {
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
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
