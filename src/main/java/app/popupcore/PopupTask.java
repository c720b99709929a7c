/*
 * When run, slides a popup's content up by however far its bottom reaches into the area a soft
 * keyboard of PopupMetrics.softInputHeight would cover below the root view.
 */
package app.popupcore;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

import app.popuputil.PopupMetrics;

/** Kind 4: lifts the popup's content so its bottom clears a soft keyboard of PopupMetrics.softInputHeight. */
public final class PopupTask implements Runnable {
    public final BasePopupView popupView;
    public final int kind;

    public PopupTask(BasePopupView popupView, int kind) {
        this.popupView = popupView;
        this.kind = kind;
    }

    @Override
    public void run() {
        View content = popupView.getPopupContentView();
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        // For example, a content top at 1500 plus a height of 400, minus (2200 - 800), gives 500,
        // so the content moves up 500 px over 100 ms.
        int overlap = location[1] + content.getHeight() - (popupView.getRootView().getHeight() - PopupMetrics.softInputHeight);
        // A zero or negative overlap leaves the content where it is.
        if (overlap > 0) {
            content.animate().translationY(-overlap).setDuration(100).start();
        }
    }
}
