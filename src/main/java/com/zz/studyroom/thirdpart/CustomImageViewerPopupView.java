/*
 * Shows images in a full-screen pager popup built on XPopup's ImageViewerPopupView, with a custom
 * overlay layout that holds a download button. The window and pager are stretched to full screen
 * on creation and on each configuration change. A configuration change hides the pager, sets
 * fadeInPending and posts relayoutTask. refreshPager rebuilds the adapter on the current page and
 * fades the pager back in when that flag is set.
 */
package com.zz.studyroom.thirdpart;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.zz.studyroom.R;

import app.listeners.ClickDispatcher;

import com.lxj.xpopup.util.XPopupUtils;

import tasks.PagerRefreshTask;


public class CustomImageViewerPopupView extends ImageViewerPopupView {
    public static final int INITIAL_INDEX = 0;
    public final PagerRefreshTask relayoutTask = new PagerRefreshTask(3, this);

    public CustomImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_image_preview_overlay_actions;
    }

    @Override
    public final void initPopupContent() {
        super.initPopupContent();
        refreshPager();
    }

    @Override
    public final void onCreate() {
        updateWindowLayout();
        View downloadView = this.findViewById(R.id.iv_download);
        if (downloadView instanceof ImageView) {
            downloadView.setOnClickListener(new ClickDispatcher(23, this));
        }
    }

    /**
     * Clamps position into the list: -1 becomes 0, and 7 with 5 urls becomes 4. Returns null for a
     * null or empty list.
     */
    private Object getCurrentUrl() {
        if (urls == null || urls.isEmpty()) return null;
        int index = position < 0 ? 0 : position;
        if (index >= urls.size()) index = urls.size() - 1;
        return urls.get(index);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pager != null) {
            // The pager is hidden and any running fade is cancelled, and fadeInPending makes
            // refreshPager fade it back in.
            fadeInPending = true;
            pager.animate().cancel();
            pager.setAlpha(0f);
        }
        // Removing before posting leaves only one run pending, 250 ms later.
        removeCallbacks(relayoutTask);
        postDelayed(relayoutTask, 250);
        updateWindowLayout();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first size assignment has zero old sizes and is skipped, so only later real changes
        // post relayoutTask.
        if (oldw <= 0 || oldh <= 0) {
            return;
        }
        if (w != oldw || h != oldh) {
            removeCallbacks(relayoutTask);
            post(relayoutTask);
        }
    }

    public final void updateWindowLayout() {
        Window window = getHostWindow();
        if (window != null) {
            // The height is the larger of app height and screen height, so the window spans the
            // full screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(XPopupUtils.getAppHeight(getContext()), XPopupUtils.getScreenHeight(getContext())));
        }

        if (pager == null) {
            return;
        }
        ViewGroup.LayoutParams vpLp = pager.getLayoutParams();
        vpLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        vpLp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        pager.setLayoutParams(vpLp);
        pager.requestLayout();
    }

    public boolean fadeInPending;

    public final void refreshPager() {
        if (pager == null || urls == null || urls.isEmpty()) {
            return;
        }

        // The current item is read before the adapter is replaced, so the same page is shown
        // again. The false flag jumps to it without a scroll animation.
        int current = pager.getCurrentItem();
        position = current;

        PhotoViewAdapter adapter = new PhotoViewAdapter();
        pager.setAdapter(adapter);
        pager.setCurrentItem(current, false);

        if (srcView != null) {
            updateSrcView(srcView, current);
        }

        // Only a flagged refresh fades in, over 180 ms. Otherwise alpha goes straight to 1, so a
        // pager left at 0 is shown again.
        if (fadeInPending) {
            fadeInPending = false;
            pager.setAlpha(0F);
            pager.animate().alpha(1F).setDuration(180).start();
        } else {
            pager.setAlpha(1F);
        }
    }
}
