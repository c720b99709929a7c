/*
 * Holds an icon, a scaling tab strip and a ViewPager taken from one LinearLayout-rooted layout;
 * callers read the three final fields after construction to pair the tabs with the pages.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStripWithScale;

public final class PagerTabsBinding {
  public final ImageView icon;

  public final PagerSlidingTabStripWithScale tabStrip;

  public final ViewPager viewPager;

  public PagerTabsBinding(LinearLayout root, ImageView icon,
      PagerSlidingTabStripWithScale tabStrip, ViewPager viewPager) {

    this.icon = icon;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }

}
