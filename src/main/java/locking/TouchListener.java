package locking;

import android.view.MotionEvent;
import android.view.View;

import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TopPackageLog;

/**
 * Holding the settings text for 5 s switches the front-app log (TOP_PACKAGE_LOG_ENABLE) on or off;
 * the click that ends the hold is then swallowed (LockingService.ignoreSettingsClick).
 */
public final class TouchListener implements View.OnTouchListener {
    public final LockingService service;
    private long downTime;

    public TouchListener(LockingService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = event.getEventTime();
        } else if (event.getAction() == MotionEvent.ACTION_UP && event.getEventTime() - downTime >= 5000L) {
            boolean enable = !TopPackageLog.isEnabled();
            StudyRoomHelper.put("TOP_PACKAGE_LOG_ENABLE", enable);
            TopPackageLog.start(service.countType);
            service.ignoreSettingsClick = true;
            service.updateTimerVisibility();
            service.showToast(enable ? "已开启记录" : "已关闭记录");
        }
        return false;
    }
}
