package tasks;

import com.zz.studyroom.thirdpart.CustomImageViewerPopupView;

/**
 * Kind 3: after a rotation or resize, the image viewer rebuilds its pager for the new size.
 */
public final class PagerRefreshTask implements Runnable {
    public final int kind;
    public final Object target;

    public PagerRefreshTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((CustomImageViewerPopupView) target).refreshPager();
    }
}
