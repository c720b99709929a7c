package wheel;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the emoji grids, kind 1 (new post): while a finger is on a grid, its parents
 * may not take the gesture, so the grid scrolls instead of the page around it.
 */
public final class EmojiGridTouchListener implements View.OnTouchListener {
    public final int kind;

    public EmojiGridTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                && event.getAction() != MotionEvent.ACTION_CANCEL);
        return false;
    }
}
