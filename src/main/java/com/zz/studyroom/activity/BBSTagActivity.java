/*
 * Shows the page for one BBSTag passed in the intent under "BBS_TAG", and closes at once with a
 * toast when the tag is absent. onCreate inflates the layout, fetches each view and fails fast on
 * any missing one, then wraps the views in an ActBbsTagBinding. It fills the header with the tag's
 * image, name and description, and sets up a two-page ViewPager joined to a tab strip. onClick
 * works off the tag field set there: the image opens a full-screen viewer, back returns, and the
 * add button opens the post editor for logged-in users or the login screen otherwise.
 */
package com.zz.studyroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.DetailPagerAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.BBSTag;
import com.zz.studyroom.fragment.FragmentBackgroundTask;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStrip;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.handlers.AppBarOffsetListener;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import statusbar.StatusBarUtils;

import tagbinding.ActBbsTagBinding;

import views.ViewFinder;

public class BBSTagActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Non-null once onCreate gets past its check; onClick reads it without a null test and relies
     * on that.
     */
    public BBSTag tag;
    public ActBbsTagBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null when the intent carries no extras, so tag stays null and the
        // check below closes the screen.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // getSerializable returns null for a missing key, which the check below handles; a
            // value of another type fails the cast.
            tag = (BBSTag) b.getSerializable("BBS_TAG");
        }
        // The return matters: finish only schedules closing, and without it the code below would
        // dereference the null tag.
        if (tag == null) {
            StudyRoomHelper.showLongToast(this, "缺少BBSTag类");
            finish();
            return;
        }
        // Inflated without a parent; setContentView attaches the root further down.
        View view = getLayoutInflater().inflate(R.layout.act_bbs_tag, null, false);
		// every view of the layout is required; the first missing one aborts with its resource name
		int id = R.id.app_bar_layout;
		AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.find(id, view);
		if (appBarLayout == null) {
			// getResourceName gives the full name in package:type/entry form, ending in
			// id/app_bar_layout here, so the message says which view is absent.
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.atv_tag_name;
		AutofitTextView atv_tag_name = (AutofitTextView) ViewFinder.find(id, view);
		if (atv_tag_name == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.collapsingToolbarLayout;
		CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewFinder.find(id, view);
		if (collapsingToolbarLayout == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.fl_add;
		FrameLayout fl_add = (FrameLayout) ViewFinder.find(id, view);
		if (fl_add == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.fl_back;
		FrameLayout fl_back = (FrameLayout) ViewFinder.find(id, view);
		if (fl_back == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.iv_back;
		ImageView iv_back = (ImageView) ViewFinder.find(id, view);
		if (iv_back == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.iv_tag_img;
		ImageView iv_tag_img = (ImageView) ViewFinder.find(id, view);
		if (iv_tag_img == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.ll_tag_desc;
		LinearLayout ll_tag_desc = (LinearLayout) ViewFinder.find(id, view);
		if (ll_tag_desc == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.ll_top_header;
		RelativeLayout ll_top_header = (RelativeLayout) ViewFinder.find(id, view);
		if (ll_top_header == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.lv_header_bg;
		ImageView lv_header_bg = (ImageView) ViewFinder.find(id, view);
		if (lv_header_bg == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.tabStrip;
		PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) ViewFinder.find(id, view);
		if (tabStrip == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.toolbar;
		Toolbar toolbar = (Toolbar) ViewFinder.find(id, view);
		if (toolbar == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.tv_tag_desc;
		TextView tv_tag_desc = (TextView) ViewFinder.find(id, view);
		if (tv_tag_desc == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.tv_toolbar_tag_name;
		TextView tv_toolbar_tag_name = (TextView) ViewFinder.find(id, view);
		if (tv_toolbar_tag_name == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		id = R.id.vp_info;
		ViewPager vp_info = (ViewPager) ViewFinder.find(id, view);
		if (vp_info == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
        // The cast assumes the layout's root is a CoordinatorLayout; any other root throws
        // ClassCastException here.
        CoordinatorLayout root = (CoordinatorLayout) view;
        // Arguments are positional, so their order must match the ActBbsTagBinding constructor.
        binding = new ActBbsTagBinding(root, appBarLayout,  atv_tag_name,  fl_add,  iv_back, iv_tag_img,
             ll_tag_desc,  lv_header_bg,  tabStrip,  toolbar,  tv_tag_desc,
             tv_toolbar_tag_name,  vp_info);
        setContentView(root);
        StatusBarUtils.applyStatusBarStyle(this);
        // Both the image load and the background task are skipped when the tag's image string is
        // blank or missing.
        if (StudyRoomHelper.isNonBlankString(tag.getTagImg())) {
            StudyRoomHelper.loadImageIntoView(this, (ImageView) binding.ivTagImg, tag.getTagImg());
            new FragmentBackgroundTask(this, 2).execute(new Integer[0]);
        }
        ((AutofitTextView) binding.atvTagName).setText(tag.getTagName());
        ((TextView) binding.tvToolbarTagName).setText(tag.getTagName());
        // GONE, unlike INVISIBLE, frees the description's layout space when there is no text.
        if (StudyRoomHelper.isNonBlankString(tag.getTagDesc())) {
            ((LinearLayout) binding.llTagDesc).setVisibility(View.VISIBLE);
            ((TextView) binding.tvTagDesc).setText(tag.getTagDesc());
        } else {
            ((LinearLayout) binding.llTagDesc).setVisibility(View.GONE);
        }
        ((AppBarLayout) binding.appBarLayout).addOnOffsetChangedListener(new AppBarOffsetListener(this, 0));
        ((ImageView) binding.ivTagImg).setOnClickListener(this);
        ((ImageView) binding.ivBack).setOnClickListener(this);
        ViewPager pager = (ViewPager) binding.vpInfo;
        DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager(), 0);
        // The two titles give the tab strip its two tab labels, and the tag is handed to the
        // adapter as its extra.
        adapter.titles = new String[]{"最新", "推荐"};
        adapter.extra = tag;
        // The pager gets its adapter before the tab strip is bound to it below, so the strip can
        // read the pages. With an offscreen limit of one, both of the two pages stay created as
        // the user swipes.
        pager.setAdapter(adapter);
        ((ViewPager) binding.vpInfo).setOffscreenPageLimit(1);
        ((PagerSlidingTabStrip) binding.tabStrip).setViewPager((ViewPager) binding.vpInfo);
        ((PagerSlidingTabStrip) binding.tabStrip).setFadeEnabled(true);
        ((FrameLayout) binding.flAdd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tag image, back icon and add button all share this activity as listener. Ids are
        // compared with if/else, and a click from any other view does nothing.
        int id = v.getId();
        if (id == R.id.iv_tag_img) {
            // Opens the viewer only for a non-blank image, as a one-item list starting at position
            // 0.
            if (StudyRoomHelper.isNonBlankString(tag.getTagImg())) {
                Bundle bu = new Bundle();
                bu.putInt("position", 0);
                ArrayList<String> list = new ArrayList<>();
                list.add(tag.getTagImg());
                bu.putStringArrayList("imgList", list);
                StudyRoomHelper.startActivityWithBundle(this, PhotoViewActivity.class, bu);
            }
        } else if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.fl_add) {
            // The tag is passed on under the same "BBS_TAG" key this activity reads. The fade
            // animation must follow startActivity to apply to that transition.
            if (StudyRoomHelper.isUserLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BBS_TAG", tag);
                Intent intent = new Intent(this, PostAddAct.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                // Logged-out users are told to sign in and sent to LoginActivity with a null
                // bundle.
                StudyRoomHelper.showLongToast(BBSTagActivity.this, "请先登录账号");
                StudyRoomHelper.startActivityWithBundle(this, LoginActivity.class, null);
            }
        }
    }
}
