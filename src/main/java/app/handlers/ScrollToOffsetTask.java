/*
 * When run, scrolls the post-detail list so the item at position sits offset pixels from the
 * list's start edge, using the values captured at construction.
 */
package app.handlers;

import com.zz.studyroom.activity.BBSPostDetailActivity;

public final class ScrollToOffsetTask implements Runnable {
    public final BBSPostDetailActivity activity;
    public final int offset;
    public final int position;

    public ScrollToOffsetTask(BBSPostDetailActivity act, int position, int offset) {
        this.activity = act;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        activity.layoutManager.scrollToPositionWithOffset(position, offset);
    }
}
