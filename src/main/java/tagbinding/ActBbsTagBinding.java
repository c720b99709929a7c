/*
 * Keeps the views of the tag screen layout: a CoordinatorLayout root, the app bar, the header
 * image and texts, a tab strip, a toolbar and a ViewPager. The constructor takes each view with
 * its concrete type, while every field except root is a plain View.
 */
package tagbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStrip;

import me.grantland.widget.AutofitTextView;

/** Views of act_bbs_tag that BBSTagActivity and its app bar listener use, in the layout's id order. */
public final class ActBbsTagBinding {
    public final CoordinatorLayout root;
    /**
     * Declared as View, so a caller that needs AppBarLayout, Toolbar, PagerSlidingTabStrip or
     * ViewPager methods casts the field back to the type the constructor received.
     */
    public final View appBarLayout, atvTagName, flAdd, ivBack, ivTagImg, llTagDesc, lvHeaderBg, tabStrip, toolbar,
            tvTagDesc, tvToolbarTagName, vpInfo;

    /**
     * Thirteen parameters are matched by position; ivBack and ivTagImg, and likewise tvTagDesc and
     * tvToolbarTagName, are adjacent with the same type, so a swapped pair compiles yet binds the
     * wrong view.
     */
    public ActBbsTagBinding(CoordinatorLayout root, AppBarLayout appBarLayout, AutofitTextView atvTagName, FrameLayout flAdd,
                            ImageView ivBack, ImageView ivTagImg, LinearLayout llTagDesc, ImageView lvHeaderBg,
                            PagerSlidingTabStrip tabStrip, Toolbar toolbar, TextView tvTagDesc, TextView tvToolbarTagName,
                            ViewPager vpInfo) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.atvTagName = atvTagName;
        this.flAdd = flAdd;
        this.ivBack = ivBack;
        this.ivTagImg = ivTagImg;
        this.llTagDesc = llTagDesc;
        this.lvHeaderBg = lvHeaderBg;
        this.tabStrip = tabStrip;
        this.toolbar = toolbar;
        this.tvTagDesc = tvTagDesc;
        this.tvToolbarTagName = tvToolbarTagName;
        this.vpInfo = vpInfo;
    }
}
