/*
 * Turns touches on the small timer window into either a drag of that overlay or a tap. On down,
 * the listener records the finger's raw screen point and the window's starting offset. Each move
 * then sets the offset to that start plus the finger's travel. On up, it either saves the final
 * position as screen fractions or swaps back to the lock window. The private fields carry state
 * between the events of one gesture, so a down must arrive before the moves and the up are read.
 */
package locking;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Kind 1: drags the small timer window; the place it is let go is kept as a fraction of the screen
 * (TIMER_WINDOW_X_PERCENT / _Y_PERCENT). A tap without moving brings the lock window back.
 */
public final class TimerDragListener implements View.OnTouchListener {
    public final LockingService service;
    public final int kind;
    private float downX, downY;
    private int startX, startY;
    private boolean moved;

    public TimerDragListener(LockingService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = service.timerParams.x;
                startY = service.timerParams.y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                // Travel of more than 10 px on either axis marks the gesture as a drag. Smaller
                // jitter still moves the window but counts as a tap on release.
                if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                    moved = true;
                }
                service.timerParams.x = startX + dx;
                service.timerParams.y = startY + dy;
                // The new layout is pushed to the window manager only while the timer view is
                // shown.
                if (service.timerShown) {
                    service.windowManager.updateViewLayout(service.timerView, service.timerParams);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    Point size = new Point();
                    service.windowManager.getDefaultDisplay().getRealSize(size);
                    // For example, x = 540 on a real screen 1080 px wide stores 0.5, a value that
                    // does not depend on the pixel size.
                    StudyRoomHelper.put("TIMER_WINDOW_X_PERCENT", service.timerParams.x / (float) size.x);
                    StudyRoomHelper.put("TIMER_WINDOW_Y_PERCENT", service.timerParams.y / (float) size.y);
                } else {
                    service.hideTimerWindow();
                    service.fadeInLockWindow();
                }
                return true;
            default:
                // Other actions, such as cancel, are not consumed.
                return false;
        }
    }
}
