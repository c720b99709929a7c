/*
 * Turns touches on the flip clock's small timer window into a drag or a tap. Down stores the
 * finger's raw point and the window's current offset. Each move sets the offset to that stored
 * start plus the finger's travel since down. Up either saves the resulting position as fractions
 * of the real screen size or removes the timer window and fades the clock window back in. The
 * private fields link the events of one gesture, so they are only meaningful after a down.
 */
package overlay;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.zz.studyroom.service.LockingFlipService;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Kind 0: drags the flip clock's small timer window; where it is let go is kept as a fraction of
 * the screen (TIMER_WINDOW_X_PERCENT / _Y_PERCENT). A tap without moving brings the clock back.
 */
public final class TimerTouchListener implements View.OnTouchListener {
    public final LockingFlipService service;
    public final int kind;
    private float downX, downY;
    private int startX, startY;
    private boolean moved;

    public TimerTouchListener(LockingFlipService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = service.timerLayoutParams.x;
                startY = service.timerLayoutParams.y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                // A move of more than 10 px on either axis turns the gesture into a drag. Below
                // that, the window still follows the finger, but the release is treated as a tap.
                if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                    moved = true;
                }
                service.timerLayoutParams.x = startX + dx;
                service.timerLayoutParams.y = startY + dy;
                // The window manager is updated only while the timer view is shown.
                if (service.isShowTimer) {
                    service.windowManager.updateViewLayout(service.timerView, service.timerLayoutParams);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    Point size = new Point();
                    service.windowManager.getDefaultDisplay().getRealSize(size);
                    // For example, y = 600 on a real screen 2400 px tall stores 0.25.
                    StudyRoomHelper.put("TIMER_WINDOW_X_PERCENT", service.timerLayoutParams.x / (float) size.x);
                    StudyRoomHelper.put("TIMER_WINDOW_Y_PERCENT", service.timerLayoutParams.y / (float) size.y);
                } else {
                    service.removeTimerWindow();
                    service.fadeInWindow();
                }
                return true;
            default:
                // Actions other than down, move and up, such as cancel, return false and are not
                // consumed.
                return false;
        }
    }
}
