/*
 * Holds fifteen views of the follow screen in final fields, each set once from the constructor
 * argument of the same name. The root is a CoordinatorLayout, and the fields include an
 * AppBarLayout, a Toolbar, a PagerSlidingTabStrip and a ViewPager. The binding only stores them;
 * connecting the tab strip to the pager, or filling any text, is left to the caller.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStrip;

import me.grantland.widget.AutofitTextView;

/** View binding of act_user_follow (UserFollowActivity). */
public final class ActUserFollowBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final AutofitTextView atvUserName;
    public final ImageView ivBack;
    public final ImageView lvHeaderBg;
    public final SimpleDraweeView svUserPhoto;
    public final PagerSlidingTabStrip tabStrip;
    public final Toolbar toolbar;
    public final TextView tvBeFollowedNum;
    public final TextView tvBeFollowedNumDesc;
    public final TextView tvFollowStatus;
    public final TextView tvFollowingNum;
    public final TextView tvFollowingNumDesc;
    public final TextView tvToolbarUserName;
    public final ViewPager viewPager;

    /**
     * Arguments bind by position with no null checks. The six TextViews from tvBeFollowedNum to
     * tvToolbarUserName stand in a row, as do the two ImageViews ivBack and lvHeaderBg, so
     * swapping two of them still compiles but binds the wrong view. Keep the parameter order
     * identical to the field order.
     */
    public ActUserFollowBinding(CoordinatorLayout root, AppBarLayout appBarLayout, AutofitTextView atvUserName,
                                ImageView ivBack, ImageView lvHeaderBg, SimpleDraweeView svUserPhoto,
                                PagerSlidingTabStrip tabStrip, Toolbar toolbar, TextView tvBeFollowedNum,
                                TextView tvBeFollowedNumDesc, TextView tvFollowStatus, TextView tvFollowingNum,
                                TextView tvFollowingNumDesc, TextView tvToolbarUserName, ViewPager viewPager) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.atvUserName = atvUserName;
        this.ivBack = ivBack;
        this.lvHeaderBg = lvHeaderBg;
        this.svUserPhoto = svUserPhoto;
        this.tabStrip = tabStrip;
        this.toolbar = toolbar;
        this.tvBeFollowedNum = tvBeFollowedNum;
        this.tvBeFollowedNumDesc = tvBeFollowedNumDesc;
        this.tvFollowStatus = tvFollowStatus;
        this.tvFollowingNum = tvFollowingNum;
        this.tvFollowingNumDesc = tvFollowingNumDesc;
        this.tvToolbarUserName = tvToolbarUserName;
        this.viewPager = viewPager;
    }
}
