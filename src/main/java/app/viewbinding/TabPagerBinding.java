/*
 * Holds the image, scaling tab strip and ViewPager of a tabbed pager screen as final fields; the
 * constructor stores them as given and keeps no reference to the LinearLayout root.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;

public final class TabPagerBinding {
    public final ImageView image;
    public final ViewPager pager;
    public final PagerSlidingTabStripWithScale tabStrip;

    public TabPagerBinding(final LinearLayout root, final ImageView image, final PagerSlidingTabStripWithScale tabStrip, final ViewPager pager) {
        this.image = image;
        this.tabStrip = tabStrip;
        this.pager = pager;
    }
}
