/*
 * Shows an invite screen with the user's invite code, VIP expiry and share buttons. onCreate
 * requires each view, binds the two included share panels, reads a serialized User from the USER
 * extra and fills the labels through showInviteInfo. Depending on login state, it then enqueues up
 * to two Retrofit calls whose responses go to InviteCallback with codes 1 and 0. Every tap except
 * back first requires login. The Zhihu, Tieba and generic share rows copy the user id to the
 * clipboard before opening an app. The other four share rows go through ShareUtils.shareInvite
 * with the WX, PENGYOU, ZONE or QQ platform.
 */
package com.zz.studyroom.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SharedViewHolder;
import androidx.work.impl.SharedViewBinding;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Invite;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.InviteApi;
import com.zz.studyroom.utils.ShareUtils;
import com.zz.studyroom.utils.SharePlatform;
import com.zz.studyroom.utils.UserApi;

import app.handlers.InviteCallback;

import panels.ViewShareZhihuTiebaBinding;

public class InviteAct extends BaseActivity implements View.OnClickListener {

    /**
     * Built only after all required views and both share panels are found. showInviteInfo and the
     * listener setup read it.
     */
    public SharedViewBinding binding;
    /**
     * Read from the USER extra. It stays null when there are no extras or no such key, and
     * showInviteInfo branches on it.
     */
    public User user;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_invite, null, false);
        // every required view must exist; missingId names the one that is absent
        int missingId = R.id.layout_share_qq_wx;
        // missingId is updated before each lookup, so the exception below names the first view
        // that was not found. Each share panel is bound from its included view before the next
        // lookup runs.
        View shareQqWxView = ViewFinder.findChildViewById(missingId, view);
        if (shareQqWxView != null) {
            SharedViewHolder shareQqWx = SharedViewHolder.bindSharePanel(shareQqWxView);
            missingId = R.id.layout_share_zhihu_tieba;
            View shareZhihuTiebaView = ViewFinder.findChildViewById(missingId, view);
            if (shareZhihuTiebaView != null) {
                ViewShareZhihuTiebaBinding shareZhihuTieba = ViewShareZhihuTiebaBinding.bind(shareZhihuTiebaView);
                missingId = R.id.tv_copy;
                TextView tvCopy = (TextView) ViewFinder.findChildViewById(missingId, view);
                if (tvCopy != null) {
                    missingId = R.id.tv_invite_code;
                    TextView tvInviteCode = (TextView) ViewFinder.findChildViewById(missingId, view);
                    if (tvInviteCode != null) {
                        missingId = R.id.tv_invite_count;
                        TextView tvInviteCount = (TextView) ViewFinder.findChildViewById(missingId, view);
                        if (tvInviteCount != null) {
                            missingId = R.id.tv_login_tips;
                            TextView tvLoginTips = (TextView) ViewFinder.findChildViewById(missingId, view);
                            if (tvLoginTips != null) {
                                missingId = R.id.tv_need_count;
                                TextView tvNeedCount = (TextView) ViewFinder.findChildViewById(missingId, view);
                                if (tvNeedCount != null) {
                                    missingId = R.id.tv_vip_time;
                                    TextView tvVipTime = (TextView) ViewFinder.findChildViewById(missingId, view);
                                    if (tvVipTime != null) {
                                        // The layout root must be a LinearLayout, or this cast
                                        // throws ClassCastException.
                                        LinearLayout root = (LinearLayout) view;
                                        binding = new SharedViewBinding(root, shareQqWx, shareZhihuTieba, tvCopy, tvInviteCode,
                                                tvInviteCount, tvLoginTips, tvNeedCount, tvVipTime);
                                        setContentView(root);

                                        // The null check covers an intent with no extras, which
                                        // leaves user null and makes showInviteInfo show login
                                        // prompts.
                                        Bundle bundle = getIntent().getExtras();
                                        if (bundle != null) {
                                            user = (User) bundle.getSerializable("USER");
                                        }

                                        initTitleBar("邀请有礼");
                                        ((TextView) binding.c).setOnClickListener(this);
                                        ((ViewShareZhihuTiebaBinding) binding.b).fifthOption.setOnClickListener(this);
                                        ((ViewShareZhihuTiebaBinding) binding.b).thirdOption.setOnClickListener(this);
                                        ((ViewShareZhihuTiebaBinding) binding.b).secondOption.setOnClickListener(this);

                                        ((LinearLayout) ((SharedViewHolder) binding.a).d).setOnClickListener(this);
                                        ((LinearLayout) ((SharedViewHolder) binding.a).e).setOnClickListener(this);
                                        ((LinearLayout) ((SharedViewHolder) binding.a).f).setOnClickListener(this);
                                        ((LinearLayout) ((SharedViewHolder) binding.a).g).setOnClickListener(this);

                                        ((TextView) ((SharedViewHolder) binding.a).c).setText("同时额外赠送好友30天VIP");
                                        ((TextView) ((SharedViewHolder) binding.a).c).setTextColor(getResources().getColor(R.color.red_ec5c77));
                                        ((ImageView) ((SharedViewHolder) binding.a).b).setVisibility(View.VISIBLE);

                                        // Called after user is read, so the labels reflect the
                                        // passed User and are filled before either network
                                        // response can arrive.
                                        showInviteInfo();

                                        // The local user shadows the field, so this payload
                                        // carries only the current user id and the field keeps its
                                        // value from the extras. The signature is computed from
                                        // the same object wrapped in RequestMsg, and the response
                                        // goes to InviteCallback with code 1.
                                        if (!AppUtils.isEmpty(AppUtils.getUserId())) {
                                            UserApi userApi = ApiHolder.apiFactory.retrofit.create(UserApi.class);

                                            User user = new User();
                                            user.setUserID(AppUtils.getUserId());
                                            RequestMsg msg = new RequestMsg();
                                            msg.setData(user);
                                            String sign = CommonUtils.createSign(user);
                                            userApi.getUserByUserID(sign, msg).enqueue(new InviteCallback(InviteAct.this, 1));
                                        }
                                        // This block is independent of the one above, so both
                                        // calls can be in flight at once. The inviter id comes
                                        // from the USER_ID setting with an empty default, and the
                                        // response goes to InviteCallback with code 0.
                                        if (AppUtils.isUserLoggedIn()) {
                                            InviteApi inviteApi = ApiHolder.apiFactory.retrofit.create(InviteApi.class);
                                            Invite invite = new Invite();
                                            invite.setInviterUserID(AppUtils.getStringSetting("USER_ID", ""));
                                            RequestMsg msg = new RequestMsg();
                                            msg.setData(invite);
                                            String sign = CommonUtils.createSign(invite);
                                            inviteApi.countInvite(sign, msg).enqueue(new InviteCallback(InviteAct.this, 0));
                                        }
                                        // Success returns here. Any null lookup falls out of the
                                        // nested ifs to the exception below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void showInviteInfo() {
        // Without a User, the labels get login prompts and one view is made visible. With a User,
        // the expiry line is set only when getVipTime is non-null, so a null time leaves the
        // earlier text in place, and the code label shows the user id.
        if (user == null) {
            ((TextView) binding.h).setText("到期时间：请登录后查看");
            ((TextView) binding.d).setText("邀请码：请登录后查看");
            ((TextView) binding.c).setText("去登录");
            ((TextView) binding.f).setVisibility(View.VISIBLE);
        } else {
            if (user.getVipTime() != null) {
                ((TextView) binding.h).setText("到期时间：" + CommonUtils.formatDate(user.getVipTime()));
            }
            ((TextView) binding.d).setText("邀请码：" + user.getUserID());
            ((TextView) binding.c).setText("复制邀请码");
            ((TextView) binding.f).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Back is handled before the login check, so it still works while logged out.
        if (i == R.id.iv_back) {
            onBackPressed();
            return;
        }
        // Every other tap needs a login. When logged out, it shows a short toast and opens
        // LoginActivity instead of acting.
        if (!AppUtils.isUserLoggedIn()) {
            AppUtils.showShortToast(InviteAct.this, "复制邀请码需要先登录账号");
            AppUtils.startActivityWithBundle(this, LoginActivity.class, null);
            return;
        }
        if (i == R.id.tv_copy) {
            copyInviteCode();

        } else if (i == R.id.ll_share_zhihu) {
            copyInviteCode();
            AppUtils.openAppIfInstalled(this, "com.zhihu.android");

        } else if (i == R.id.ll_share_tieba) {
            copyInviteCode();
            // When com.baidu.tieba is not installed, it tries the com.baidu.tieba_mini package
            // instead.
            if (AppUtils.isPackageInstalled(this, "com.baidu.tieba")) {
                AppUtils.launchAppByPackage(this, "com.baidu.tieba");
            } else {
                AppUtils.openAppIfInstalled(this, "com.baidu.tieba_mini");
            }

        } else if (i == R.id.ll_share_other_app) {
            copyInviteCode();
            // The shared body is the user id, the same value copied to the clipboard just before.
            CommonUtils.shareText(this, "分享邀请加入自习室", AppUtils.getUserId());

        } else if (i == R.id.ll_share_wx) {
            // These four targets pass a SharePlatform value to ShareUtils and do not copy the code
            // first.
            ShareUtils.shareInvite(InviteAct.this, SharePlatform.WX);

        } else if (i == R.id.ll_share_pengyou) {
            ShareUtils.shareInvite(InviteAct.this, SharePlatform.PENGYOU);

        } else if (i == R.id.ll_share_zone) {
            ShareUtils.shareInvite(InviteAct.this, SharePlatform.ZONE);

        } else if (i == R.id.ll_share_qq) {
            ShareUtils.shareInvite(InviteAct.this, SharePlatform.QQ);
        }
    }

    public final void copyInviteCode() {
        // Repeats the login check, so a direct call gets the same toast and redirect as a tap.
        if (!AppUtils.isUserLoggedIn()) {
            AppUtils.showShortToast(InviteAct.this, "复制邀请码需要先登录账号");
            AppUtils.startActivityWithBundle(this, LoginActivity.class, null);
            return;
        }
        try {
            // The invite code placed on the clipboard is the current user id. Any exception from
            // the clipboard service is caught and reported with a failure toast instead of ending
            // the activity.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", AppUtils.getUserId());
            clipboard.setPrimaryClip(clip);
            AppUtils.showLongToast(InviteAct.this, "已复制邀请码");

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showLongToast(InviteAct.this, "复制失败");
        }
    }
}
