package locking;

import app.countdown.TickListener;
import app.ui.LockTipsDialog;
import app.ui.ReminderCallback;
import ring.RingItem;

import com.google.gson.Gson;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Drives a countdown session of LockingService: each tick shows the time left on the lock window,
 * the ring, the small timer window and the notification, and checks the app in front; at 0 the
 * finish reminders run and the session stops. As the callback of LockingMoreDialog it adds the
 * chosen minutes to the running countdown and applies the keep-screen-on switch.
 */
public final class CountdownTickListener implements TickListener, ReminderCallback {
    public final LockingService service;

    public CountdownTickListener(LockingService service) {
        this.service = service;
    }

    @Override
    public void onTimeTick(long millis) {
        service.remainingMillis = millis;
        service.pausedMillis = millis;
        int totalSeconds = (int) (millis / 1000L);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        service.viewBinding.tvNumber.setText(twoDigits(minutes) + ":" + twoDigits(seconds));
        if (!service.bgItems.isEmpty() && service.lockMinute > 0) {
            ((RingItem) service.bgItems.get(0)).progress = (int) (millis * 100L / (service.lockMinute * 60000L));
            service.viewBinding.ringProgress.setData(service.bgItems, 0);
        }
        LockingService.updateNotification(service, true, minutes, seconds);
        LockingService.updateTimerWindow(service, minutes, seconds);
        LockingService.checkTopPackage(service, totalSeconds);
        if (millis <= 0L) {
            LockingService.onTimerFinished(service);
            service.stopCountdown();
        }
    }

    static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** Adds minutes to the running countdown; count-up and more than 540 minutes are refused. */
    @Override
    public void onHoursChanged(int minutes) {
        if (service.countType == 1) {
            new LockTipsDialog(service.getApplicationContext(), "正计时不支持此功能，仅可用于倒计时").show();
            return;
        }
        if (service.lockMinute + minutes > 540) {
            new LockTipsDialog(service.getApplicationContext(), "最多只可以倒计时540分钟").show();
            return;
        }
        service.lockMinute += minutes;
        service.countdownTimer.totalMillis += minutes * 60000L;
        service.countdownTimer.remainingMillis += minutes * 60000L;
        service.updateTimeText();
        StudyRoomHelper.put("IS_LOCKING_MINUTE", service.lockMinute);
        StudyRoomHelper.put("IS_LOCKING_RECORD_TEMP", new Gson().toJson(service.currentRecord));
    }

    /** The keep-screen-on switch of LockingMoreDialog changed (the setting is already stored). */
    @Override
    public void onCancel() {
        service.viewBinding.rootView.setKeepScreenOn(StudyRoomHelper.getBoolean("LOCKING_KEEP_SCREEN_ON", true));
    }

    @Override
    public void onToggled(boolean enabled) {
    }

    @Override
    public void onDaysChanged(int value) {
    }
}
