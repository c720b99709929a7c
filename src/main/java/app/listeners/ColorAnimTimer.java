package app.listeners;

import android.os.Handler;
import android.os.Looper;

import com.zz.studyroom.calendar.ChoiceColorView;

import widget.ColorBar;

/**
 * Animation of ChoiceColorView's bars, kind 0 while the finger moves and kind 1 when it settles
 * after release: every 10 ms each bar moves by its step until it reaches targetTop.
 */
public final class ColorAnimTimer implements Runnable {
    public final ChoiceColorView view;
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ColorAnimTimer(ChoiceColorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void start() {
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        boolean moving = false;
        for (ColorBar bar : view.items) {
            if (bar.step == 0 || bar.top == bar.targetTop) continue;
            bar.top += bar.step;
            if (bar.step > 0 ? bar.top >= bar.targetTop : bar.top <= bar.targetTop) {
                bar.top = bar.targetTop;
            } else {
                moving = true;
            }
        }
        view.invalidate();
        if (moving) handler.postDelayed(this, 10);
    }
}
