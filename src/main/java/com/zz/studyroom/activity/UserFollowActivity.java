/*
 * Shows another user's profile, with a collapsing header, a one-tab pager of their posts and a
 * follow button whose label decides whether a follow or an unfollow request is sent. onCreate
 * binds the required views, reads the User passed under "USER", draws it at once through
 * showUserInfo, then asks the server for a fresh copy through loadUser. When the profile belongs
 * to someone other than the signed-in user, it also asks whether that user is already followed.
 * Responses go to UserFollowCallback and UserFollowingCallback, which are handed this activity.
 * Between onCreate and onDestroy the activity is registered on EventBus, so a
 * NetUpdateUserInfoSuccessEvent reloads the user; the counters and their captions open the
 * following and follower lists.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import views.ViewFinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.DetailPagerAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RequUserFollow;
import com.zz.studyroom.bean.api.RequestMsg;
import com.fenvevex.event.NetUpdateUserInfoSuccessEvent;
import com.zz.studyroom.thirdpart.gxz.PagerSlidingTabStrip;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.UserApi;
import com.zz.studyroom.utils.UserFollowApi;

import app.viewbinding.ActUserFollowBinding;
import app.handlers.AppBarOffsetListener;
import app.handlers.UserFollowCallback;
import app.handlers.UserFollowingCallback;

import statusbar.StatusBarUtils;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own click listener, so one onClick handles the avatar, the back arrow, the
 * follow button and both counters with their captions.
 */
public class UserFollowActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned only after every required lookup in onCreate has succeeded, so the other methods
     * can use it without a null check.
     */
    public ActUserFollowBinding binding;
    /**
     * The profile being shown. It comes from the "USER" extra and is handed to the pager adapter,
     * and showUserInfo writes 0 into its counters when they are null.
     */
    public User user;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_user_follow, null, false);
        // missingId always holds the id currently being looked up, so the exception at the end of
        // onCreate can name the first view that was not found.
        int missingId = R.id.app_bar_layout;
        // 依次查找必需的控件，缺少任何一个都会抛出异常
        bindViews:
        {
            // Each break leaves the labelled block and falls through to the throw. Only a run in
            // which every lookup succeeds reaches the return at the end of the block.
            missingId = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(missingId, view);
            if (appBarLayout == null) {
                break bindViews;
            }
            missingId = R.id.atv_user_name;
            AutofitTextView atvUserName = (AutofitTextView) ViewFinder.findChildViewById(missingId, view);
            if (atvUserName == null) {
                break bindViews;
            }
            missingId = R.id.atv_user_signal;
            // Some views are only checked for presence and are not kept; only the views that are
            // kept go into the binding.
            if ((AutofitTextView) ViewFinder.findChildViewById(missingId, view) == null) {
                break bindViews;
            }
            missingId = R.id.collapsingToolbarLayout;
            if ((CollapsingToolbarLayout) ViewFinder.findChildViewById(missingId, view) == null) {
                break bindViews;
            }
            missingId = R.id.fl_back;
            if ((FrameLayout) ViewFinder.findChildViewById(missingId, view) == null) {
                break bindViews;
            }
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (ivBack == null) {
                break bindViews;
            }
            missingId = R.id.ll_tag_desc;
            if ((LinearLayout) ViewFinder.findChildViewById(missingId, view) == null) {
                break bindViews;
            }
            missingId = R.id.ll_top_header;
            if ((RelativeLayout) ViewFinder.findChildViewById(missingId, view) == null) {
                break bindViews;
            }
            missingId = R.id.lv_header_bg;
            ImageView lvHeaderBg = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (lvHeaderBg == null) {
                break bindViews;
            }
            missingId = R.id.sv_user_photo;
            SimpleDraweeView svUserPhoto = (SimpleDraweeView) ViewFinder.findChildViewById(missingId, view);
            if (svUserPhoto == null) {
                break bindViews;
            }
            missingId = R.id.tabStrip;
            PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) ViewFinder.findChildViewById(missingId, view);
            if (tabStrip == null) {
                break bindViews;
            }
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(missingId, view);
            if (toolbar == null) {
                break bindViews;
            }
            missingId = R.id.tv_be_followed_num;
            TextView tvBeFollowedNum = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvBeFollowedNum == null) {
                break bindViews;
            }
            missingId = R.id.tv_be_followed_num_desc;
            TextView tvBeFollowedNumDesc = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvBeFollowedNumDesc == null) {
                break bindViews;
            }
            missingId = R.id.tv_follow_status;
            TextView tvFollowStatus = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvFollowStatus == null) {
                break bindViews;
            }
            missingId = R.id.tv_following_num;
            TextView tvFollowingNum = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvFollowingNum == null) {
                break bindViews;
            }
            missingId = R.id.tv_following_num_desc;
            TextView tvFollowingNumDesc = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvFollowingNumDesc == null) {
                break bindViews;
            }
            missingId = R.id.tv_tag_desc;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) {
                break bindViews;
            }
            missingId = R.id.tv_toolbar_user_name;
            TextView tvToolbarUserName = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvToolbarUserName == null) {
                break bindViews;
            }
            missingId = R.id.vp_info;
            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(missingId, view);
            if (viewPager == null) {
                break bindViews;
            }

            // The cast requires the layout's root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            CoordinatorLayout root = (CoordinatorLayout) view;
            binding = new ActUserFollowBinding(root, appBarLayout, atvUserName, ivBack, lvHeaderBg, svUserPhoto,
                    tabStrip, toolbar, tvBeFollowedNum, tvBeFollowedNumDesc, tvFollowStatus, tvFollowingNum,
                    tvFollowingNumDesc, tvToolbarUserName, viewPager);
            setContentView(root);

            Bundle bundle = getIntent().getExtras();
            if (null != bundle) {
                // Callers are expected to put a User under "USER". The code below dereferences
                // user without a check.
                user = (User) bundle.getSerializable("USER");
            }

            // Registered before any request is sent, so onUpdateUserInfo can run from this point
            // on. This is paired with the unregister call in onDestroy.
            EventBus.getDefault().register(this);

            StatusBarUtils.setStatusBar(this);

            // The header background is loaded from a fixed address, which is resolved through
            // ImageUtils.getFullImageUrl.
            if (StudyRoomHelper.isNonBlankString("http://image.cdn.example/bg_evening-foggy-forest-frost-376368.jpg")) {
                StudyRoomHelper.loadImageIntoView(this, binding.lvHeaderBg, ImageUtils.getFullImageUrl("http://image.cdn.example/bg_evening-foggy-forest-frost-376368.jpg"));
            }

            binding.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, 1));

            binding.svUserPhoto.setOnClickListener(this);
            binding.ivBack.setOnClickListener(this);
            binding.tvFollowStatus.setOnClickListener(this);
            binding.tvBeFollowedNum.setOnClickListener(this);
            binding.tvFollowingNum.setOnClickListener(this);
            binding.tvBeFollowedNumDesc.setOnClickListener(this);
            binding.tvFollowingNumDesc.setOnClickListener(this);

            // The pager has a single title, matching its single tab. The shown user is passed as
            // the adapter's extra so that the page can use it.
            DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager(), 3);
            adapter.titles = new String[]{"帖子"};
            adapter.extra = user;
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setOffscreenPageLimit(1);
            binding.tabStrip.setViewPager(binding.viewPager);
            binding.tabStrip.setFadeEnabled(true);

            // Draws the data passed in right away. loadUser then requests a fresh copy, and its
            // callback takes over from there.
            showUserInfo();

            loadUser();

            // On your own profile the button reads "编辑资料" on a gray shape and no follow query is
            // sent. On someone else's profile, a guest keeps the layout's label and no request is
            // sent.
            if (user.getUserID().equals(StudyRoomHelper.getUserId())) {
                binding.tvFollowStatus.setText("编辑资料");
                binding.tvFollowStatus.setBackground(getResources().getDrawable(R.drawable.shape_oval_gray));
            } else {
                synchronized (this) {
                    if (StudyRoomHelper.isUserLoggedIn()) {
                        // The button is disabled while the follow-state query runs, so taps are
                        // ignored until something enables it again.
                        binding.tvFollowStatus.setEnabled(false);
                        UserFollowApi api = ApiHolder.apiFactory.retrofit.create(UserFollowApi.class);
                        RequUserFollow follow = new RequUserFollow();
                        follow.setUserID(StudyRoomHelper.getUserId());
                        follow.setBeFollowedUserID(user.getUserID());
                        RequestMsg msg = new RequestMsg();
                        msg.setData(follow);
                        // Same pattern as every request in this class: the body object is signed
                        // with CommonUtils.sign and also wrapped in a RequestMsg.
                        api.getIsFollowing(CommonUtils.sign(follow), msg)
                                .enqueue(new UserFollowingCallback(this));
                    }
                }
            }
            return;
        }
        // The message carries the full resource name of the missing id; for example, a missing tab
        // strip gives a name ending in "id/tabStrip".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends a new User that carries only the shown user's ID. UserFollowCallback, given mode 1 and
     * this activity, handles the reply. Also called on every NetUpdateUserInfoSuccessEvent.
     */
    public final void loadUser() {
        UserApi api = ApiHolder.apiFactory.retrofit.create(UserApi.class);
        User requestUser = new User();
        requestUser.setUserID(user.getUserID());
        RequestMsg msg = new RequestMsg();
        msg.setData(requestUser);
        api.getUserByUserID(CommonUtils.sign(requestUser), msg).enqueue(new UserFollowCallback(this, 1));
    }

    /**
     * Delivered on the main thread, so the reload it starts may touch views from the callback.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onUpdateUserInfo(NetUpdateUserInfoSuccessEvent event) {
        loadUser();
    }

    /**
     * Copies the user into the header: the nickname goes to both the large title and the toolbar
     * title, and an empty or null nickname shows "用户名未设置".
     */
    public final void showUserInfo() {
        if (TextUtils.isEmpty(user.getNickName())) {
            binding.atvUserName.setText("用户名未设置");
            binding.tvToolbarUserName.setText("用户名未设置");
        } else {
            binding.atvUserName.setText(user.getNickName());
            binding.tvToolbarUserName.setText(user.getNickName());
        }

        // An empty or null photo path shows the bundled default avatar. Any other path is first
        // turned into a full URL.
        if (TextUtils.isEmpty(user.getUserPhoto())) {
            binding.svUserPhoto.setImageResource(R.drawable.ic_default_user_avatar);
        } else {
            binding.svUserPhoto.setImageURI(ImageUtils.getFullImageUrl(user.getUserPhoto()));
        }

        // Null counters are replaced in the User object itself, so later readers also see 0. For
        // example, a null follower count shows "0".
        if (null == user.getBeFollowedNum()) {
            user.setBeFollowedNum(0);
        }
        if (null == user.getFollowingNum()) {
            user.setFollowingNum(0);
        }

        // Appending "" turns the Integer into text. Passing an int directly to setText would be
        // read as a string resource id.
        binding.tvBeFollowedNum.setText(user.getBeFollowedNum() + "");
        binding.tvFollowingNum.setText(user.getFollowingNum() + "");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sv_user_photo) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            ArrayList<String> list = new ArrayList<>();
            // The photo viewer gets a one-item list and starts at position 0. A null photo path
            // goes into the list as null.
            list.add(user.getUserPhoto());
            bundle.putStringArrayList("imgList", list);
            StudyRoomHelper.startActivityWithBundle(this, PhotoViewActivity.class, bundle);
        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_follow_status) {
            // Guests are sent to the login screen instead of sending any request.
            if (!StudyRoomHelper.isUserLoggedIn()) {
                // 如果还未登录
                StudyRoomHelper.startActivityWithBundle(this, LoginActivity.class, null);
                return;
            }

            // On your own profile this button opens profile editing instead of changing the follow
            // state.
            if (user.getUserID().equals(StudyRoomHelper.getUserId())) {
                // 如果是当前登录当前用户，则编辑资料
                StudyRoomHelper.startActivityWithBundle(this, UserEditActivity.class, null);
                return;
            }

            synchronized (this) {
                if (StudyRoomHelper.isUserLoggedIn()) {
                    UserFollowApi api = ApiHolder.apiFactory.retrofit.create(UserFollowApi.class);
                    RequUserFollow follow = new RequUserFollow();
                    follow.setUserID(StudyRoomHelper.getUserId());
                    follow.setBeFollowedUserID(user.getUserID());
                    // The label decides the request: "关注" means "not yet followed", so isAdd is 1.
                    // Any other label sends isAdd 0. UserFollowCallback with mode 0 handles the
                    // reply.
                    if (binding.tvFollowStatus.getText().toString().equals("关注")) {
                        follow.setIsAdd(1);
                    } else {
                        follow.setIsAdd(0);
                    }
                    RequestMsg msg = new RequestMsg();
                    msg.setData(follow);

                    api.updateFollow(CommonUtils.sign(follow), msg)
                            .enqueue(new UserFollowCallback(this, 0));
                }
            }
        } else if (v.getId() == R.id.tv_following_num || v.getId() == R.id.tv_following_num_desc) {
            // The count and its caption open the same list. IS_FOLLOWING set to true selects the
            // users this user follows.
            Bundle bundle = new Bundle();
            bundle.putSerializable("USER", user);
            bundle.putSerializable("IS_FOLLOWING", true);
            StudyRoomHelper.startActivityWithBundle(this, UserFollowPageActivity.class, bundle);
        } else if (v.getId() == R.id.tv_be_followed_num || v.getId() == R.id.tv_be_followed_num_desc) {
            // IS_FOLLOWING set to false selects this user's followers instead.
            Bundle bundle = new Bundle();
            bundle.putSerializable("USER", user);
            bundle.putSerializable("IS_FOLLOWING", false);
            StudyRoomHelper.startActivityWithBundle(this, UserFollowPageActivity.class, bundle);
        }
    }
}
