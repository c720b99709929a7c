/*
 * Fades a collapsing header's toolbar background and back-icon tint in step with how far the app
 * bar has collapsed, and switches the status bar style and the toolbar title at 60% collapse. One
 * class serves two screens: kind 0 drives BBSTagActivity and any other kind drives
 * UserFollowActivity. The stored activity is cast to that type on every callback, so kind and
 * activity must match or a ClassCastException is thrown. Both branches compute the same fraction
 * and apply the same steps to their own bindings.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.BBSTagActivity;
import com.zz.studyroom.activity.UserFollowActivity;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.CommonUtils;

import statusbar.StatusBarUtils;

public final class AppBarOffsetListener
implements AppBarLayout.OnOffsetChangedListener {
    public final BaseActivity activity;
    /**
     * Selects the branch in onOffsetChanged: 0 for the tag screen, every other value for the
     * user-follow screen.
     */
    public final int kind;
    
    public AppBarOffsetListener(final BaseActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int i) {
        switch (this.kind) {
            default: {
                // Logs the raw offset and scroll range on every offset event, which can fire many
                // times per scroll.
                CommonUtils.log(new StringBuilder("zzz verticalOffset=").append(i).append("   appBarLayout.getTotalScrollRange()=").append(appBarLayout.getTotalScrollRange()).toString());
                // The offset is 0 when fully expanded and minus the total scroll range when fully
                // collapsed, so the fraction runs from 0 to 1; an offset of -150 with a range of
                // 300 gives 0.5. With a range of 0 the float division gives NaN or Infinity
                // instead of throwing.
                final float abs = Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange();
                // The cast relies on kind not being 0, which is the only case that reaches this
                // branch.
                final UserFollowActivity userFollowActivity = (UserFollowActivity)this.activity;
                userFollowActivity.binding.toolbar.setBackgroundColor(Color.argb((int)(Color.alpha(userFollowActivity.getResources().getColor(R.color.white)) * abs), Color.red(userFollowActivity.getResources().getColor(R.color.white)), Color.green(userFollowActivity.getResources().getColor(R.color.white)), Color.blue(userFollowActivity.getResources().getColor(R.color.white))));
                // The toolbar colour keeps its RGB but scales its alpha by abs. An opaque colour
                // at 0.5 becomes alpha 127.
                if (abs < 0.6) {
                    // These status bar and visibility calls repeat on every offset event below
                    // 0.6, not only when the threshold is crossed.
                    StatusBarUtils.setExpandedStatusBar(userFollowActivity);
                    userFollowActivity.binding.tvToolbarUserName.setVisibility(View.INVISIBLE);
                }
                // Above 0.6 the collapsed status bar and the visible title are set instead.
                if (abs > 0.6) {
                    StatusBarUtils.setCollapsedStatusBar(userFollowActivity);
                    userFollowActivity.binding.tvToolbarUserName.setVisibility(View.VISIBLE);
                }
                // The back icon's tint gets the same alpha scaling, using gray: at fraction 0 the
                // tint is fully transparent and the icon looks unchanged, and at 1 it is the full
                // gray.
                userFollowActivity.binding.ivBack.setColorFilter(Color.argb((int)(Color.alpha(userFollowActivity.getResources().getColor(R.color.gray_757575)) * abs), Color.red(userFollowActivity.getResources().getColor(R.color.gray_757575)), Color.green(userFollowActivity.getResources().getColor(R.color.gray_757575)), Color.blue(userFollowActivity.getResources().getColor(R.color.gray_757575))));
                break;
            }
            // Mirrors the default branch step for step, with the tag screen's binding fields cast
            // to Toolbar, TextView and ImageView.
            case 0: {
                CommonUtils.log(new StringBuilder("zzz verticalOffset=").append(i).append("   appBarLayout.getTotalScrollRange()=").append(appBarLayout.getTotalScrollRange()).toString());
                // The fraction is the same as in the default branch, running from 0 when expanded
                // to 1 when collapsed.
                final float abs2 = Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange();
                final BBSTagActivity bbsTagActivity = (BBSTagActivity)this.activity;
                ((Toolbar)bbsTagActivity.binding.toolbar).setBackgroundColor(Color.argb((int)(Color.alpha(bbsTagActivity.getResources().getColor(R.color.white)) * abs2), Color.red(bbsTagActivity.getResources().getColor(R.color.white)), Color.green(bbsTagActivity.getResources().getColor(R.color.white)), Color.blue(bbsTagActivity.getResources().getColor(R.color.white))));
                if (abs2 < 0.6) {
                    StatusBarUtils.setExpandedStatusBar(bbsTagActivity);
                    ((TextView)bbsTagActivity.binding.tvToolbarTagName).setVisibility(View.INVISIBLE);
                }
                // Above 0.6 the collapsed status bar is set and the tag title is shown. As in the
                // other branch, this runs on every event, not once per crossing.
                if (abs2 > 0.6) {
                    StatusBarUtils.setCollapsedStatusBar(bbsTagActivity);
                    ((TextView)bbsTagActivity.binding.tvToolbarTagName).setVisibility(View.VISIBLE);
                }
                ((ImageView)bbsTagActivity.binding.ivBack).setColorFilter(Color.argb((int)(Color.alpha(bbsTagActivity.getResources().getColor(R.color.gray_757575)) * abs2), Color.red(bbsTagActivity.getResources().getColor(R.color.gray_757575)), Color.green(bbsTagActivity.getResources().getColor(R.color.gray_757575)), Color.blue(bbsTagActivity.getResources().getColor(R.color.gray_757575))));
                break;
            }
        }
    }
}
