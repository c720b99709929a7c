/*
 * Keeps the forum main tab's views. The constructor takes them with their concrete types
 * (FrameLayout buttons, PagerSlidingTabStripWithScale, ViewPager) but stores each one in a plain
 * View field.
 */
package tabbindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;

/** Views of frag_bbs_main_tab: the add and more buttons, the popup anchor, the tab strip and the pager. */
public final class BbsMainTabBinding {
    public final RelativeLayout root;
    /**
     * Because these fields are typed View, callers must cast tabStrip and viewPager back to their
     * own classes before calling those classes' methods.
     */
    public final View addButton;
    public final View moreButton;
    public final View popAnchorView;
    public final View tabStrip;
    public final View viewPager;

    public BbsMainTabBinding(RelativeLayout root, FrameLayout addButton, FrameLayout moreButton, View popAnchorView,
                             PagerSlidingTabStripWithScale tabStrip, ViewPager viewPager, int kind) {
        this.root = root;
        this.addButton = addButton;
        this.moreButton = moreButton;
        this.popAnchorView = popAnchorView;
        this.tabStrip = tabStrip;
        this.viewPager = viewPager;
    }
}
