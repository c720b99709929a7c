/*
 * Builds and drives the account tab. onCreateView inflates the layout, checks that every required
 * child view exists, and wraps those views in a FragAboutBinding. It sends all their clicks to
 * onClick, then fills the header, VIP rows and shortcut rows from stored settings and starts
 * network refreshes. EventBus events, registered in onCreate and dropped in onDestroy, feed login,
 * logout, payment and unread-message changes back into the same refresh methods. QQ login keeps a
 * lazily built Tencent client and two callbacks in fields, while WeChat login sends an auth
 * request. VIP state flows from a cached or fetched paid order into showVipRemainingTime, which
 * formats the upgrade window and fires one-time expiry reminders.
 */
package com.zz.studyroom.fragment;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.AboutActivity;
import com.zz.studyroom.activity.DiyTabAct;
import com.zz.studyroom.activity.FaqActivity;
import com.zz.studyroom.activity.InviteFillOutAct;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.activity.LoginActivity;
import com.zz.studyroom.activity.ManageHmsWeekActivity;
import com.zz.studyroom.activity.MatterActivity;
import com.zz.studyroom.activity.NightModeSettingAct;
import com.zz.studyroom.activity.PCUrlAct;
import com.zz.studyroom.activity.PageActivity;
import com.zz.studyroom.activity.SettingAct;
import com.zz.studyroom.activity.TabCalActivity;
import com.zz.studyroom.activity.TabLockActivity;
import com.zz.studyroom.activity.TabPlanActivity;
import com.zz.studyroom.activity.TabPostActivity;
import com.zz.studyroom.activity.TabRoomActivity;
import com.zz.studyroom.activity.TabTaskActivity;
import com.zz.studyroom.activity.UserAddAccountAct;
import com.zz.studyroom.activity.UserCollectActivity;
import com.zz.studyroom.activity.UserEditActivity;
import com.zz.studyroom.activity.UserLikeActivity;
import com.zz.studyroom.activity.UserPostActivity;
import com.zz.studyroom.activity.UserReplyActivity;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.adapter.ResponseCallback;
import com.zz.studyroom.bean.OrderInfo;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RequGetOrder;
import com.zz.studyroom.bean.api.RequStatActive;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.fenvevex.event.BackFromVipChargeEvent;
import com.fenvevex.event.InitConfigEvent;
import com.fenvevex.event.LoginQuickEvent;
import com.fenvevex.event.LoginType;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.NetGetUserByUserIDEvent;
import com.fenvevex.event.OrderPayResultEvent;
import com.fenvevex.event.QqOrWxLoginEvent;
import com.fenvevex.event.SmsVerifySuccessEvent;
import com.fenvevex.event.TabAboutFragRefreshEvent;
import com.fenvevex.event.TabBottomDIYEvent;
import com.fenvevex.event.UnReadMsgEvent;
import com.fenvevex.event.UpdateUserInfoEvent;
import com.fenvevex.event.UpgradeForeverLeftTimeEvent;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.AppUtil;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ConfigApi;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.OrderApi;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.UserApi;
import callback.StatActiveCallback;
import app.viewbinding.FragAboutBinding;
import app.compat.util.AppUtils;

import java.util.Date;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the single click listener for every row wired in onCreateView, and onClick tells the
 * rows apart by view id.
 */
public class MineFragment extends Fragment implements View.OnClickListener {
    /**
     * Built with mode 0 and passed to Tencent.login when the stored session is not valid. It is
     * created on the first QQ login event and reused for later ones.
     */
    public QqLoginCallback qqLoginCallback;
    /**
     * Built with mode 1 for the user-info request in requestSimpleUserInfo. Like the login
     * callback, it is created lazily and then reused.
     */
    public QqLoginCallback qqTokenCallback;
    /**
     * Created on the first QQ login event and kept afterwards, so a restored token and open ID
     * carry over to later logins. requestSimpleUserInfo reads its QQ token, so it must be set
     * before that call.
     */
    public Tencent tencentClient;
    /**
     * Assigned in onCreateView once all views are found. Every refresh method and most event
     * handlers dereference it, so they depend on the view having been created first.
     */
    public FragAboutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The passed inflater is not used. The fragment's own inflater builds the layout with no
        // parent, and the root is later cast to LinearLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.frag_about, null, false);
        // id always holds the view currently being looked up. When a lookup fails and the labelled
        // block is left, the code after the block can name that exact view in the exception.
        int id = R.id.fl_setting;
        // 绑定布局中的控件，缺少控件时抛出异常
        missingView:
        {
            // Each lookup either keeps the typed view for the binding or, for views the binding
            // does not take, only checks that it is present. A null result breaks out of
            // missingView at once, skipping every remaining lookup and all setup below.
            FrameLayout flSetting = (FrameLayout) views.ViewFinder.findChildViewById(id, view);
            if (flSetting == null) break missingView;
            id = R.id.iv_about;
            if (views.ViewFinder.findChildViewById(id, view) == null) break missingView;
            id = R.id.iv_appraise;
            if (views.ViewFinder.findChildViewById(id, view) == null) break missingView;
            id = R.id.iv_bug_feedback;
            if (views.ViewFinder.findChildViewById(id, view) == null) break missingView;
            id = R.id.iv_huaji;
            ImageView ivHuaji = (ImageView) views.ViewFinder.findChildViewById(id, view);
            if (ivHuaji == null) break missingView;
            id = R.id.iv_pc;
            if (views.ViewFinder.findChildViewById(id, view) == null) break missingView;
            id = R.id.iv_sahre;
            if (views.ViewFinder.findChildViewById(id, view) == null) break missingView;
            id = R.id.iv_tips_add_widget;
            if (views.ViewFinder.findChildViewById(id, view) == null) break missingView;
            id = R.id.iv_vip;
            if (views.ViewFinder.findChildViewById(id, view) == null) break missingView;
            id = R.id.layout_about;
            RelativeLayout layoutAbout = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutAbout == null) break missingView;
            id = R.id.layout_appraise;
            RelativeLayout layoutAppraise = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutAppraise == null) break missingView;
            id = R.id.layout_discount;
            RelativeLayout layoutDiscount = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutDiscount == null) break missingView;
            id = R.id.layout_faq;
            RelativeLayout layoutFaq = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutFaq == null) break missingView;
            id = R.id.layout_feedback;
            RelativeLayout layoutFeedback = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutFeedback == null) break missingView;
            id = R.id.layout_lock_phone;
            RelativeLayout layoutLockPhone = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutLockPhone == null) break missingView;
            id = R.id.layout_night_mode;
            RelativeLayout layoutNightMode = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutNightMode == null) break missingView;
            id = R.id.layout_pc;
            RelativeLayout layoutPc = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutPc == null) break missingView;
            id = R.id.layout_phone_login;
            LinearLayout layoutPhoneLogin = (LinearLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutPhoneLogin == null) break missingView;
            id = R.id.layout_qq_login;
            LinearLayout layoutQqLogin = (LinearLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutQqLogin == null) break missingView;
            id = R.id.layout_share;
            RelativeLayout layoutShare = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutShare == null) break missingView;
            id = R.id.layout_test;
            RelativeLayout layoutTest = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutTest == null) break missingView;
            id = R.id.layout_this_version;
            RelativeLayout layoutThisVersion = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutThisVersion == null) break missingView;
            id = R.id.layout_tips_add_widget;
            RelativeLayout layoutTipsAddWidget = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutTipsAddWidget == null) break missingView;
            id = R.id.layout_to_matter;
            RelativeLayout layoutToMatter = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutToMatter == null) break missingView;
            id = R.id.layout_todo_widget;
            RelativeLayout layoutTodoWidget = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutTodoWidget == null) break missingView;
            id = R.id.layout_vip;
            RelativeLayout layoutVip = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutVip == null) break missingView;
            id = R.id.layout_vip_fill_out;
            RelativeLayout layoutVipFillOut = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutVipFillOut == null) break missingView;
            id = R.id.layout_weixin_login;
            LinearLayout layoutWeixinLogin = (LinearLayout) views.ViewFinder.findChildViewById(id, view);
            if (layoutWeixinLogin == null) break missingView;
            id = R.id.ll_bottom_to_login;
            LinearLayout llBottomToLogin = (LinearLayout) views.ViewFinder.findChildViewById(id, view);
            if (llBottomToLogin == null) break missingView;
            id = R.id.ll_cal;
            RelativeLayout llCal = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (llCal == null) break missingView;
            id = R.id.ll_go_to_vip;
            LinearLayout llGoToVip = (LinearLayout) views.ViewFinder.findChildViewById(id, view);
            if (llGoToVip == null) break missingView;
            id = R.id.ll_lock;
            RelativeLayout llLock = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (llLock == null) break missingView;
            id = R.id.ll_login;
            if (views.ViewFinder.findChildViewById(id, view) == null) break missingView;
            id = R.id.ll_my_collect;
            LinearLayout llMyCollect = (LinearLayout) views.ViewFinder.findChildViewById(id, view);
            if (llMyCollect == null) break missingView;
            id = R.id.ll_my_like;
            LinearLayout llMyLike = (LinearLayout) views.ViewFinder.findChildViewById(id, view);
            if (llMyLike == null) break missingView;
            id = R.id.ll_my_post;
            LinearLayout llMyPost = (LinearLayout) views.ViewFinder.findChildViewById(id, view);
            if (llMyPost == null) break missingView;
            id = R.id.ll_my_reply;
            LinearLayout llMyReply = (LinearLayout) views.ViewFinder.findChildViewById(id, view);
            if (llMyReply == null) break missingView;
            id = R.id.ll_plan;
            RelativeLayout llPlan = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (llPlan == null) break missingView;
            id = R.id.ll_post;
            RelativeLayout llPost = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (llPost == null) break missingView;
            id = R.id.ll_room;
            RelativeLayout llRoom = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (llRoom == null) break missingView;
            id = R.id.ll_task;
            RelativeLayout llTask = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (llTask == null) break missingView;
            id = R.id.ll_to_custom;
            RelativeLayout llToCustom = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (llToCustom == null) break missingView;
            id = R.id.rl_login;
            RelativeLayout rlLogin = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (rlLogin == null) break missingView;
            id = R.id.rl_manager_hms_week;
            RelativeLayout rlManagerHmsWeek = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (rlManagerHmsWeek == null) break missingView;
            id = R.id.rl_manager_widget;
            RelativeLayout rlManagerWidget = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (rlManagerWidget == null) break missingView;
            id = R.id.rl_top;
            if (views.ViewFinder.findChildViewById(id, view) == null) break missingView;
            id = R.id.rl_user_info;
            RelativeLayout rlUserInfo = (RelativeLayout) views.ViewFinder.findChildViewById(id, view);
            if (rlUserInfo == null) break missingView;
            id = R.id.sv_user_photo;
            SimpleDraweeView svUserPhoto = (SimpleDraweeView) views.ViewFinder.findChildViewById(id, view);
            if (svUserPhoto == null) break missingView;
            id = R.id.tv_appraise;
            if (views.ViewFinder.findChildViewById(id, view) == null) break missingView;
            id = R.id.tv_feedback;
            if (views.ViewFinder.findChildViewById(id, view) == null) break missingView;
            id = R.id.tv_login_desc;
            TextView tvLoginDesc = (TextView) views.ViewFinder.findChildViewById(id, view);
            if (tvLoginDesc == null) break missingView;
            id = R.id.tv_nick_name;
            TextView tvNickName = (TextView) views.ViewFinder.findChildViewById(id, view);
            if (tvNickName == null) break missingView;
            id = R.id.tv_page_current;
            if (views.ViewFinder.findChildViewById(id, view) == null) break missingView;
            id = R.id.tv_share;
            if (views.ViewFinder.findChildViewById(id, view) == null) break missingView;
            id = R.id.tv_vip;
            TextView tvVip = (TextView) views.ViewFinder.findChildViewById(id, view);
            if (tvVip == null) break missingView;
            id = R.id.tv_vip_discount;
            TextView tvVipDiscount = (TextView) views.ViewFinder.findChildViewById(id, view);
            if (tvVipDiscount == null) break missingView;
            id = R.id.view_feedback_new_flag;
            View viewFeedbackNewFlag = views.ViewFinder.findChildViewById(id, view);
            if (viewFeedbackNewFlag == null) break missingView;

            // Argument order must match the FragAboutBinding constructor. Views that were only
            // presence-checked above are not passed in.
            binding = new FragAboutBinding((LinearLayout) view, flSetting, ivHuaji, layoutAbout, layoutAppraise,
                    layoutDiscount, layoutFaq, layoutFeedback, layoutLockPhone, layoutNightMode, layoutPc,
                    layoutPhoneLogin, layoutQqLogin, layoutShare, layoutTest, layoutThisVersion,
                    layoutTipsAddWidget, layoutToMatter, layoutTodoWidget, layoutVip, layoutVipFillOut,
                    layoutWeixinLogin, llBottomToLogin, llCal, llGoToVip, llLock, llMyCollect, llMyLike,
                    llMyPost, llMyReply, llPlan, llPost, llRoom, llTask, llToCustom, rlLogin,
                    rlManagerHmsWeek, rlManagerWidget, rlUserInfo, svUserPhoto, tvLoginDesc, tvNickName,
                    tvVip, tvVipDiscount, viewFeedbackNewFlag);
            if (StudyRoomHelper.isUserLoggedIn()) {
                new User().setUserID(StudyRoomHelper.getUserId());
            }
            // All listeners point at this fragment. Adding a clickable row means registering it
            // here and adding a branch for its id in onClick.
            binding.layoutPhoneLogin.setOnClickListener(this);
            binding.layoutQqLogin.setOnClickListener(this);
            binding.layoutWeixinLogin.setOnClickListener(this);
            binding.layoutFeedback.setOnClickListener(this);
            binding.layoutFaq.setOnClickListener(this);
            binding.layoutAbout.setOnClickListener(this);
            binding.layoutNightMode.setOnClickListener(this);
            binding.layoutAppraise.setOnClickListener(this);
            binding.layoutThisVersion.setOnClickListener(this);
            binding.rlUserInfo.setOnClickListener(this);
            binding.llMyPost.setOnClickListener(this);
            binding.llMyReply.setOnClickListener(this);
            binding.llMyCollect.setOnClickListener(this);
            binding.llMyLike.setOnClickListener(this);
            binding.layoutShare.setOnClickListener(this);
            binding.rlManagerWidget.setOnClickListener(this);
            binding.rlManagerHmsWeek.setOnClickListener(this);
            binding.layoutTipsAddWidget.setOnClickListener(this);
            binding.flSetting.setOnClickListener(this);
            binding.layoutLockPhone.setOnClickListener(this);
            binding.layoutVip.setOnClickListener(this);
            binding.layoutDiscount.setOnClickListener(this);
            binding.layoutVipFillOut.setOnClickListener(this);
            binding.layoutPc.setOnClickListener(this);

            // Reads a launch counter that this class never increments. A count of zero resets the
            // rating flag, so a fresh start begins with it false. After more than five launches
            // the smiley icon appears until the user taps the rating row, which sets the flag in
            // onClick. Example: count 6 with the flag false shows ivHuaji, while count 6 with the
            // flag true leaves it at its layout visibility.
            int times = StudyRoomHelper.getIntSetting("ENTER_APP_TIMES_3.7.0", 0);
            if (times == 0) {
                StudyRoomHelper.putSettingValue("HAS_CLICK_GOOD_FEEDBACK", false);
            }
            if (times > 5) {
                // 点好评
                if (!StudyRoomHelper.getBooleanSetting("HAS_CLICK_GOOD_FEEDBACK", false)) {
                    binding.ivHuaji.setVisibility(View.VISIBLE);
                }
            }

            // Logged-in users get the header filled from stored settings. Otherwise only the
            // user-info block is hidden, and the login rows keep whatever visibility the layout
            // gives them.
            if (StudyRoomHelper.isUserLoggedIn()) {
                refreshUserInfoView();
            } else {
                binding.rlUserInfo.setVisibility(View.GONE);
            }
            binding.layoutTest.setOnClickListener(this);
            binding.layoutTodoWidget.setOnClickListener(this);
            binding.llBottomToLogin.setOnClickListener(this);
            binding.llGoToVip.setOnClickListener(this);
            binding.layoutToMatter.setOnClickListener(this);
            binding.llToCustom.setOnClickListener(this);
            binding.llPlan.setOnClickListener(this);
            binding.llCal.setOnClickListener(this);
            binding.llTask.setOnClickListener(this);
            binding.llLock.setOnClickListener(this);
            binding.llRoom.setOnClickListener(this);
            binding.llPost.setOnClickListener(this);

            // These calls must come after binding is assigned, because each one writes to it.
            // fetchUserInfo and checkLoginAndPayOrders may start network calls whose callbacks
            // update the screen later.
            refreshVipView();
            fetchUserInfo();
            checkLoginAndPayOrders();
            refreshBottomTabs();
            // The activity is needed for the package manager and version lookups below, so the
            // report is skipped while the fragment is detached.
            if (getActivity() != null && isAdded()) {
                // The active-user report goes out only for logged-in users whose ENTER_APP_TIMES
                // is at most five. Example: a count of 5 sends it, a count of 6 sends nothing.
                if (StudyRoomHelper.isUserLoggedIn() && StudyRoomHelper.getIntSetting("ENTER_APP_TIMES", 0) <= 5) {
                    FragmentActivity activity = getActivity();
                    ConfigApi configApi = ApiHolder.apiFactory.retrofit.create(ConfigApi.class);
                    RequStatActive data = new RequStatActive();
                    data.setUserID(StudyRoomHelper.getUserId());
                    // The phone is always sent empty. The open IDs, VIP level and VIP time come
                    // from stored settings, with empty strings or zero when nothing is stored.
                    data.setPhone("");
                    data.setQqOpenID(StudyRoomHelper.getStringSetting("QQ_LOGIN_OPEN_ID", ""));
                    data.setWxOpenID(StudyRoomHelper.getStringSetting("WX_LOGIN_OPEN_ID", ""));
                    data.setVipLevel(StudyRoomHelper.getIntSetting("VIP_LEVEL", 0));
                    data.setVipTime(StudyRoomHelper.getLongSetting(0L, "VIP_TIME"));
                    data.setVersionCode(AppUtil.getVersionCode(activity));
                    data.setVersionName(AppUtil.getVersionName(activity));
                    // Stays empty if the package lookup throws NameNotFoundException, in which
                    // case the report is sent with an empty signature.
                    String signs = "";
                    try {
                        PackageManager pm = activity.getPackageManager();
                        // From API 28 the certificates are read through signingInfo with
                        // GET_SIGNING_CERTIFICATES. Older releases read the signatures array,
                        // which requires GET_SIGNATURES.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // Android P 及以上
                            PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(),
                                    PackageManager.GET_SIGNING_CERTIFICATES);
                            Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
                            // Each pass overwrites signs, so it ends up holding the MD5 hex of the
                            // last signer in the array. With a single signer, that is simply its
                            // hash.
                            for (Signature signature : signatures) {
                                signs = AppUtil.md5Hex(signature.toByteArray());
                            }
                        } else {
                            // Android P 以下
                            PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(),
                                    PackageManager.GET_SIGNATURES);
                            Signature[] signatures = packageInfo.signatures;
                            for (Signature signature : signatures) {
                                signs = AppUtil.md5Hex(signature.toByteArray());
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    data.setVersionSign(signs);
                    data.setDeviceFrom("Android");
                    RequestMsg msg = new RequestMsg();
                    msg.setData(data);
                    // The signature computed from the data object goes as a separate argument
                    // beside the wrapped message. StatActiveCallback receives the reply
                    // asynchronously.
                    configApi.statActive(CommonUtils.getRequestSign(data), msg).enqueue(new StatActiveCallback());
                }
            }

            return binding.getRoot();
        }
        // Reached only through a break, with id naming the absent view. Its resource name makes
        // the message point at that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each threshold has its own stored flag, so each reminder fires at most once. The 28, 15, 7
     * and 3 day checks apply only to 12, 24 or 36 month orders, while the 2 and 6 day checks apply
     * to every order. Several flags can flip in one call, yet at most one
     * UpgradeForeverLeftTimeEvent is posted. Example: monthType 12 with 432000 seconds (5 days)
     * flips the 28, 15, 7 and 6 day flags but not the 3 and 2 day ones, and posts one event with
     * the text 5天0小时0分钟.
     */
    public static void checkVipExpireReminder(int monthType, Long seconds, OrderInfo orderInfo) {
        boolean hasShown = false;
        if (monthType == 12 || monthType == 24 || monthType == 36) {
            // seconds is a duration in seconds. 4 * 7 * 24 * 3600 is 2419200, which is 28 days.
            if (!StudyRoomHelper.getBooleanSetting("VIP_LEFT_TIME_28_DAY_HAS_SHOW", false) && seconds < 4 * 7 * 24 * 3600) {
                StudyRoomHelper.putSettingValue("VIP_LEFT_TIME_28_DAY_HAS_SHOW", true);
                hasShown = true;
            }
            if (!StudyRoomHelper.getBooleanSetting("VIP_LEFT_TIME_15_DAY_HAS_SHOW", false) && seconds < 15 * 24 * 3600) {
                StudyRoomHelper.putSettingValue("VIP_LEFT_TIME_15_DAY_HAS_SHOW", true);
                hasShown = true;
            }
            if (!StudyRoomHelper.getBooleanSetting("VIP_LEFT_TIME_7_DAY_HAS_SHOW", false) && seconds < 7 * 24 * 3600) {
                StudyRoomHelper.putSettingValue("VIP_LEFT_TIME_7_DAY_HAS_SHOW", true);
                hasShown = true;
            }
            if (!StudyRoomHelper.getBooleanSetting("VIP_LEFT_TIME_3_DAY_HAS_SHOW", false) && seconds < 3 * 24 * 3600) {
                StudyRoomHelper.putSettingValue("VIP_LEFT_TIME_3_DAY_HAS_SHOW", true);
                hasShown = true;
            }
        }
        if (!StudyRoomHelper.getBooleanSetting("VIP_LEFT_TIME_2_DAY_HAS_SHOW", false) && seconds < 2 * 24 * 3600) {
            StudyRoomHelper.putSettingValue("VIP_LEFT_TIME_2_DAY_HAS_SHOW", true);
            hasShown = true;
        }
        if (!StudyRoomHelper.getBooleanSetting("VIP_LEFT_TIME_6_DAY_HAS_SHOW", false) && seconds < 6 * 24 * 3600) {
            StudyRoomHelper.putSettingValue("VIP_LEFT_TIME_6_DAY_HAS_SHOW", true);
            hasShown = true;
        }

        // orderInfo is read only here, so its price is needed only when at least one flag flipped
        // during this call.
        if (hasShown) {
            String leftTimeText = formatLeftTime(seconds);
            EventBus.getDefault().post(new UpgradeForeverLeftTimeEvent(leftTimeText, orderInfo.getPrice()));
        }
    }

    // 打开反馈页面
    public static void openFeedback() {
        // Stores 0 under the key before opening the feedback page. The posted UnReadMsgEvent(0)
        // reaches showOrHideUnReadMsg in this fragment, which hides the red dot.
        StudyRoomHelper.putSettingValue("AFTER_FEEDBACK_ACT_CHANGE_MAIN_TAB", 0);
        StudyRoomHelper.openFeedbackPage();
        EventBus.getDefault().post(new UnReadMsgEvent(0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BackFromVipChargeEvent(BackFromVipChargeEvent event) {
        // After returning from the charge screen, both the user record and the paid-order list are
        // reloaded, since either may have changed.
        fetchUserInfo();
        fetchOrderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserByUserIDEvent(NetGetUserByUserIDEvent event) {
        // Each such event triggers a fresh getUserByUserID request, which does nothing while
        // logged out.
        fetchUserInfo();
    }

    public final void checkLoginAndPayOrders() {
        // Only special VIPs look at paid orders. A cached order JSON under HAS_PAY_ORDER_LIST is
        // parsed and shown at once; only when that cache is blank is the list fetched from the
        // server through HasPayOrderCallback. Lifetime VIPs also have their scheduled charge
        // reminders cancelled. A user matching neither check causes no work at all.
        if (StudyRoomHelper.isSpecialVip()) {
            String hasPayOrder = StudyRoomHelper.getStringSetting("HAS_PAY_ORDER_LIST", "");
            if (StudyRoomHelper.isNonBlankString(hasPayOrder)) {
                OrderInfo orderInfo = TextHelper.fromJson(OrderInfo.class, hasPayOrder);
                showVipRemainingTime(orderInfo);
            } else {
                fetchOrderList();
            }
        }
        if (StudyRoomHelper.isLifetimeVip()) {
            AppUtils.cancelVipChargeWorks(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginQuickEvent(LoginQuickEvent event) {
        // A QQ login reuses the stored session when it is valid and otherwise starts the SDK
        // login. A WX login instead sends an authorization request to the installed WeChat app.
        if (event.getType() == LoginType.QQ) {
            if (qqLoginCallback == null) {
                qqLoginCallback = new QqLoginCallback(this, 0);
            }
            // On the first QQ login the client is built, and the stored open ID, token and expiry
            // are restored only when all three are non-empty. A partial record therefore leaves
            // the client without a session.
            if (tencentClient == null) {
                tencentClient = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
                String openId = StudyRoomHelper.getStringSetting("QQ_LOGIN_OPEN_ID", "");
                String accessToken = StudyRoomHelper.getStringSetting("QQ_LOGIN_ACCESS_TOKEN", "");
                String expires = StudyRoomHelper.getStringSetting("QQ_LOGIN_EXPIRES_IN", "");
                if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expires)) {
                    tencentClient.setOpenId(openId);
                    tencentClient.setAccessToken(accessToken, expires);
                }
            }
            // 授予隐私权限并同步机型信息
            Tencent.setIsPermissionGranted(true);
            // A session that is not valid, for example when nothing was restored or the token
            // expired, goes to the SDK login screen with scope all, and the reply arrives at
            // qqLoginCallback. A valid session skips the login screen entirely.
            boolean sessionValid = tencentClient.isSessionValid();
            if (!sessionValid) {
                tencentClient.login(getActivity(), "all", qqLoginCallback);
            } else {
                // 会话有效时直接读取缓存的登录信息
                JSONObject session = tencentClient.loadSession("YOUR_QQ_APP_ID");
                Tencent client = tencentClient;
                // Any exception while reading the stored session, such as a missing key, is
                // printed and ignored. The user-info request below still runs with whatever token
                // the client already holds.
                try {
                    String accessToken = session.getString("access_token");
                    String expiresIn = session.getString("expires_in");
                    String openId = session.getString("openid");
                    if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn) && !TextUtils.isEmpty(openId)) {
                        client.setAccessToken(accessToken, expiresIn);
                        client.setOpenId(openId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Needs tencentClient to be set, which the code above guarantees on this path.
                requestSimpleUserInfo();
            }
        } else if (event.getType() == LoginType.WX) {
            // The API object is created without an app ID and registered straight after. A new one
            // is built for every WX login event.
            final IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
            api.registerApp("YOUR_WX_APP_ID");
            // When the WeChat client is missing, only a toast is shown and no request is sent.
            if (!api.isWXAppInstalled()) {
                StudyRoomHelper.showLongToast(getActivity(), "您还未安装微信客户端");
            } else {
                final SendAuth.Req req = new SendAuth.Req();
                // The scope asks for user info, and the state string travels with the request so
                // the reply can be matched to it.
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                api.sendReq(req);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // Switches the header back to the login layout. refreshVipView then hides the VIP rows if
        // the stored login state already reads as logged out.
        binding.rlUserInfo.setVisibility(View.GONE);
        binding.rlLogin.setVisibility(View.VISIBLE);
        binding.llBottomToLogin.setVisibility(View.VISIBLE);
        refreshVipView();
    }

    public final void requestSimpleUserInfo() {
        // Mode 1 marks this callback as the user-info receiver, distinct from the mode 0 login
        // callback.
        if (qqTokenCallback == null) {
            qqTokenCallback = new QqLoginCallback(this, 1);
        }
        // The reply comes back to qqTokenCallback.
        new UserInfo(getActivity(), tencentClient.getQQToken()).getUserInfo(qqTokenCallback);
    }

    /**
     * Synchronized on the fragment, so concurrent callers build and enqueue their requests one at
     * a time. The call itself completes asynchronously in HasPayOrderCallback.
     */
    public final synchronized void fetchOrderList() {
        OrderApi userApi = ApiHolder.apiFactory.retrofit.create(OrderApi.class);
        RequGetOrder data = new RequGetOrder();
        data.setUserId(StudyRoomHelper.getUserId());
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(data);
        userApi.getHasPayOrder(CommonUtils.getRequestSign(data), requestMsg).enqueue(new HasPayOrderCallback(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netWorkOrderWXPayResult(OrderPayResultEvent event) {
        // Negative states skip the refresh; zero and above reload both the user and the paid
        // orders.
        if (event.getState() >= 0) {
            fetchUserInfo();
            fetchOrderList();
        }
    }

    /**
     * Only non-empty values are sent. A blank phone, as passed after a QQ or WX login, leaves the
     * phone field unset so only the stored open IDs go out. A non-empty phone is encoded before
     * sending, while the raw phone string and mode 2 are handed to ResponseCallback together with
     * this fragment.
     */
    public final synchronized void uploadUserInfo(String phone) {
        UserApi userApi = ApiHolder.apiFactory.retrofit.create(UserApi.class);
        User data = new User();
        String qqOpenID = StudyRoomHelper.getStringSetting("QQ_LOGIN_OPEN_ID", "");
        String wxOpenID = StudyRoomHelper.getStringSetting("WX_LOGIN_OPEN_ID", "");
        if (!TextUtils.isEmpty(phone)) data.setPhone(CommonUtils.encodePhone(phone));
        if (!TextUtils.isEmpty(qqOpenID)) data.setQqOpenID(qqOpenID);
        if (!TextUtils.isEmpty(wxOpenID)) data.setWxOpenID(wxOpenID);
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(data);
        userApi.updateUser(CommonUtils.getRequestSign(data), requestMsg).enqueue(new ResponseCallback(this, phone, 2));
    }

    @Override
    public final void onClick(View v) {
        // Branches compare the clicked view id. The three login rows all open the same quick-login
        // dialog.
        if (v.getId() == R.id.layout_phone_login) {
            LoginQuickDialog dialog = new LoginQuickDialog(getContext());
            dialog.show();
        } else if (v.getId() == R.id.layout_qq_login) {
            LoginQuickDialog dialog = new LoginQuickDialog(getContext());
            dialog.show();
        } else if (v.getId() == R.id.layout_weixin_login) {
            LoginQuickDialog dialog = new LoginQuickDialog(getContext());
            dialog.show();
        } else if (v.getId() == R.id.rl_user_info) {
            // Logged-in users go to the profile editor with no extras; everyone else goes to the
            // full login screen.
            if (StudyRoomHelper.isUserLoggedIn()) {
                // 如果账号已登录 跳转到详情页面
                Bundle bundle = null;
                StudyRoomHelper.startActivityWithBundle(getActivity(), UserEditActivity.class, bundle);
            } else {
                StudyRoomHelper.startActivityWithBundle(getActivity(), LoginActivity.class, null);
            }
        } else if (v.getId() == R.id.layout_feedback) {
            // When image permission needs checking and is not yet granted, a tips dialog is shown
            // first, and its dismiss listener, built with mode 0, decides what follows. In every
            // other case the feedback page opens directly.
            if (CommonUtils.needCheckImagePermission()) {
                if (XXPermissions.isGrantedPermissions(getActivity(),
                        new IPermission[]{PermissionLists.getReadMediaImagesPermission()})) {
                    openFeedback();
                } else {
                    Dialog permissionTipsDialog = new PermissionTipsDialog(getActivity(), R.style.AppBottomSheetDialogTheme, "客服页面上传图片需要获取存储权限和相机权限");
                    permissionTipsDialog.setOnDismissListener(new PermissionTipsDismissListener(this, permissionTipsDialog, 0));
                    permissionTipsDialog.show();
                }
            } else {
                openFeedback();
            }
        } else if (v.getId() == R.id.layout_test) {
        } else if (v.getId() == R.id.layout_appraise) {
            // Rating also sets the flag that keeps ivHuaji hidden on later launches, and swaps its
            // icon right away.
            StudyRoomHelper.rateApp(getActivity());
            StudyRoomHelper.putSettingValue("HAS_CLICK_GOOD_FEEDBACK", true);
            binding.ivHuaji.setImageResource(R.drawable.ic_kaixin);

        } else if (v.getId() == R.id.layout_this_version) {
            // PageActivity receives the string id of the page to show under PAGE_STR_ID.
            Bundle bundle = TextHelper.createStringBundle("PAGE_STR_ID", "version1_3_0Tips");
            StudyRoomHelper.startActivityFromContext(getContext(), PageActivity.class, bundle);
        } else if (v.getId() == R.id.ll_my_post) {
            // Each of the four personal-list rows shows a toast and opens the login screen when
            // the user is logged out.
            if (!StudyRoomHelper.isUserLoggedIn()) {
                FragmentActivity activity = getActivity();
                StudyRoomHelper.showLongToast(activity, "请先登录账号");
                StudyRoomHelper.startActivityFromContext(activity, LoginActivity.class, null);
            } else {
                StudyRoomHelper.startActivityWithBundle(getActivity(), UserPostActivity.class, null);
            }
        } else if (v.getId() == R.id.ll_my_reply) {
            if (!StudyRoomHelper.isUserLoggedIn()) {
                FragmentActivity activity = getActivity();
                StudyRoomHelper.showLongToast(activity, "请先登录账号");
                StudyRoomHelper.startActivityFromContext(activity, LoginActivity.class, null);
            } else {
                Bundle bundle = new Bundle();
                // The user id goes in as a Serializable here but as a String for the collect list,
                // both under the key USER_ID.
                bundle.putSerializable("USER_ID", StudyRoomHelper.getUserId());
                StudyRoomHelper.startActivityWithBundle(getActivity(), UserReplyActivity.class, bundle);
            }
        } else if (v.getId() == R.id.ll_my_like) {
            if (!StudyRoomHelper.isUserLoggedIn()) {
                FragmentActivity activity = getActivity();
                StudyRoomHelper.showLongToast(activity, "请先登录账号");
                StudyRoomHelper.startActivityFromContext(activity, LoginActivity.class, null);
            } else {
                StudyRoomHelper.startActivityWithBundle(getActivity(), UserLikeActivity.class, null);
            }
        } else if (v.getId() == R.id.ll_my_collect) {
            if (!StudyRoomHelper.isUserLoggedIn()) {
                FragmentActivity activity = getActivity();
                StudyRoomHelper.showLongToast(activity, "请先登录账号");
                StudyRoomHelper.startActivityFromContext(activity, LoginActivity.class, null);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", StudyRoomHelper.getUserId());
                StudyRoomHelper.startActivityWithBundle(getActivity(), UserCollectActivity.class, bundle);
            }
        } else if (v.getId() == R.id.layout_share) {
            CommonUtils.shareText(getActivity(), "推荐应用给好友", "无广告的高效能工具，待办备忘+锁机自律+习惯打卡+日程管理  \n打开手机自带的应用商店App搜索【 清单自习室 】，即可下载！");
        } else if (v.getId() == R.id.rl_manager_hms_week) {
            StudyRoomHelper.startActivityWithBundle(getActivity(), ManageHmsWeekActivity.class, null);
        } else if (v.getId() == R.id.layout_tips_add_widget) {
            Bundle bundle = TextHelper.createStringBundle("PAGE_STR_ID", "widgetAdd");
            StudyRoomHelper.startActivityFromContext(getContext(), PageActivity.class, bundle);
        } else if (v.getId() == R.id.fl_setting) {
            StudyRoomHelper.startActivityFromContext(getContext(), SettingAct.class, null);
        } else if (v.getId() == R.id.layout_lock_phone) {
            StudyRoomHelper.startActivityFromContext(getContext(), LockSettingAct.class, null);
        } else if (v.getId() == R.id.layout_vip || v.getId() == R.id.layout_discount) {
            // Both VIP rows require a login. Logged-out users get the quick-login dialog instead
            // of the charge screen.
            if (StudyRoomHelper.isUserLoggedIn()) {
                StudyRoomHelper.startActivityFromContext(getActivity(), VipChargeActivity.class, null);
            } else {
                LoginQuickDialog dialog = new LoginQuickDialog(getActivity());
                dialog.show();
            }
        } else if (v.getId() == R.id.ll_go_to_vip) {
            if (StudyRoomHelper.isUserLoggedIn()) {
                StudyRoomHelper.startActivityFromContext(getActivity(), VipChargeActivity.class, null);
                // Tapping the bottom bar hides it and sets DISCOUNT_BOTTOM_HAS_SHOW, which makes
                // refreshVipView keep it hidden from then on.
                binding.llGoToVip.setVisibility(View.GONE);
                StudyRoomHelper.putSettingValue("DISCOUNT_BOTTOM_HAS_SHOW", true);
            } else {
                LoginQuickDialog dialog = new LoginQuickDialog(getActivity());
                dialog.show();
            }
        } else if (v.getId() == R.id.layout_pc) {
            // Three gates are checked in order: login, active VIP, then a linked account. Failing
            // them leads to the quick-login dialog, the charge screen with a toast, or the
            // add-account screen respectively; passing all three opens the PC address screen.
            if (!StudyRoomHelper.isUserLoggedIn()) {
                LoginQuickDialog dialog = new LoginQuickDialog(getActivity());
                dialog.show();
            } else {
                if (!StudyRoomHelper.isVipActive()) {
                    StudyRoomHelper.showLongToast(getActivity(), "电脑版为会员独享功能");
                    StudyRoomHelper.startActivityFromContext(getActivity(), VipChargeActivity.class, null);
                } else {
                    if (!StudyRoomHelper.isAccountLoggedIn()) {
                        StudyRoomHelper.startActivityFromContext(getActivity(), UserAddAccountAct.class, null);
                    } else {
                        StudyRoomHelper.startActivityFromContext(getActivity(), PCUrlAct.class, null);
                    }
                }
            }

        } else if (v.getId() == R.id.layout_vip_fill_out) {
            StudyRoomHelper.startActivityFromContext(getActivity(), InviteFillOutAct.class, null);
        } else if (v.getId() == R.id.layout_todo_widget) {
            StudyRoomHelper.startActivityFromContext(getContext(), WidgetPlanSettingsAct.class, null);
        } else if (v.getId() == R.id.ll_bottom_to_login) {
            LoginQuickDialog dialog = new LoginQuickDialog(getActivity());
            dialog.show();
        } else if (v.getId() == R.id.layout_to_matter) {
            if (!StudyRoomHelper.isUserLoggedIn()) {
                LoginQuickDialog dialog = new LoginQuickDialog(getActivity());
                dialog.show();
            } else {
                StudyRoomHelper.startActivityFromContext(getActivity(), MatterActivity.class, null);
            }
        } else if (v.getId() == R.id.ll_to_custom) {
            if (!StudyRoomHelper.isUserLoggedIn()) {
                LoginQuickDialog dialog = new LoginQuickDialog(getActivity());
                dialog.show();
            } else {
                StudyRoomHelper.startActivityFromContext(getActivity(), DiyTabAct.class, null);
            }
        } else if (v.getId() == R.id.layout_faq) {
            StudyRoomHelper.startActivityWithBundle(getActivity(), FaqActivity.class, null);
        } else if (v.getId() == R.id.layout_about) {
            StudyRoomHelper.startActivityWithBundle(getActivity(), AboutActivity.class, null);
        } else if (v.getId() == R.id.layout_night_mode) {
            StudyRoomHelper.startActivityWithBundle(getActivity(), NightModeSettingAct.class, null);
        } else if (v.getId() == R.id.ll_plan) {
            // These shortcut rows open the matching tab screens; which of them are visible is
            // decided by refreshBottomTabs.
            StudyRoomHelper.startActivityWithBundle(getActivity(), TabPlanActivity.class, null);
        } else if (v.getId() == R.id.ll_cal) {
            StudyRoomHelper.startActivityWithBundle(getActivity(), TabCalActivity.class, null);
        } else if (v.getId() == R.id.ll_task) {
            StudyRoomHelper.startActivityWithBundle(getActivity(), TabTaskActivity.class, null);
        } else if (v.getId() == R.id.ll_lock) {
            StudyRoomHelper.startActivityWithBundle(getActivity(), TabLockActivity.class, null);
        } else if (v.getId() == R.id.ll_room) {
            StudyRoomHelper.startActivityWithBundle(getActivity(), TabRoomActivity.class, null);
        } else if (v.getId() == R.id.ll_post) {
            StudyRoomHelper.startActivityWithBundle(getActivity(), TabPostActivity.class, null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the fragment's whole life, which is longer than its view. Subscriber
        // methods that touch binding therefore rely on onCreateView having already run.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(UpdateUserInfoEvent event) {
        refreshUserInfoView();
    }

    public final void fetchUserInfo() {
        // Does nothing when logged out. Otherwise it requests the user by id, and UserCallback in
        // mode 0 takes the reply.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            return;
        }
        UserApi userApi = ApiHolder.apiFactory.retrofit.create(UserApi.class);
        User data = new User();
        data.setUserID(StudyRoomHelper.getUserId());
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(data);
        userApi.getUserByUserID(CommonUtils.getRequestSign(data), requestMsg).enqueue(new UserCallback(this, 0));
    }

    public final void refreshBottomTabs() {
        // Each row's visibility comes from its stored flag, which defaults to true: true hides the
        // row, false shows it. Example: BOTTOM_TAB_IS_SHOW_CAL stored as false makes llCal
        // visible. TabBottomDIYEvent runs this again after the settings change.
        boolean isShowBottomTabPlan = StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_PLAN", true);
        binding.llPlan.setVisibility(isShowBottomTabPlan ? View.GONE : View.VISIBLE);

        boolean isShowBottomTabCal = StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_CAL", true);
        binding.llCal.setVisibility(isShowBottomTabCal ? View.GONE : View.VISIBLE);

        boolean isShowBottomTabTask = StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_TASK", true);
        binding.llTask.setVisibility(isShowBottomTabTask ? View.GONE : View.VISIBLE);

        boolean isShowBottomTabLock = StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_LOCK", true);
        binding.llLock.setVisibility(isShowBottomTabLock ? View.GONE : View.VISIBLE);

        boolean isShowBottomTabRoom = StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_ROOM", true);
        binding.llRoom.setVisibility(isShowBottomTabRoom ? View.GONE : View.VISIBLE);

        boolean isShowBottomTabPost = StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_POST", true);
        binding.llPost.setVisibility(isShowBottomTabPost ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qqOrWxloginSuccess(QqOrWxLoginEvent event) {
        // Fills the header from the event's photo and nickname rather than from settings. It then
        // uploads the stored QQ and WX open IDs with an empty phone.
        binding.rlUserInfo.setVisibility(View.VISIBLE);
        binding.rlLogin.setVisibility(View.GONE);
        binding.svUserPhoto.setImageURI(ImageUtils.getFullImageUrl(event.getUserPhoto()));
        binding.tvNickName.setText(event.getNickName());
        uploadUserInfo("");
    }

    public final void refreshVipView() {
        // Logged-out users see none of the VIP rows and no discount text.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            binding.layoutVip.setVisibility(View.GONE);
            binding.layoutDiscount.setVisibility(View.GONE);
            binding.llGoToVip.setVisibility(View.GONE);
            binding.tvVipDiscount.setVisibility(View.GONE);
            return;
        }
        binding.layoutVip.setVisibility(View.VISIBLE);
        Long vipEndTime = StudyRoomHelper.getLongSetting(0L, "VIP_TIME");
        // A positive VIP_TIME is shown as a formatted date with the expiry suffix, while zero
        // shows the price line. Level 9 then overrides either text.
        if (vipEndTime > 0) {
            String s = CommonUtils.formatDate(vipEndTime);
            binding.tvVip.setText(s + "到期");
        } else {
            binding.tvVip.setText("平均1.3元/月 支持永久买断");
        }
        int vipLevel = StudyRoomHelper.getIntSetting("VIP_LEVEL", 0);
        if (vipLevel == 9) {
            binding.tvVip.setText("永久会员");
        }
        // 显示优惠
        binding.layoutDiscount.setVisibility(View.VISIBLE);
        // The bottom VIP bar is decided only from the third launch on; below three its visibility
        // is left as it was. Once DISCOUNT_BOTTOM_HAS_SHOW is true the bar stays hidden.
        int times = StudyRoomHelper.getIntSetting("ENTER_APP_TIMES", 0);
        if (times >= 3) {
            if (StudyRoomHelper.getBooleanSetting("DISCOUNT_BOTTOM_HAS_SHOW", false)) {
                binding.llGoToVip.setVisibility(View.GONE);
            } else {
                binding.llGoToVip.setVisibility(View.VISIBLE);
            }
        }
        // Level 9 hides every discount element, undoing the visibility that was set just above.
        if (vipLevel == 9) {
            binding.layoutDiscount.setVisibility(View.GONE);
            binding.llGoToVip.setVisibility(View.GONE);
            binding.tvVipDiscount.setVisibility(View.GONE);
        }
    }

    public final void showVipRemainingTime(OrderInfo orderInfo) {
        // 获取当前时间戳（秒）
        long currentTimeStamp = new Date().getTime() / 1000L;
        // Only orders of type month are considered; any other type leaves the screen unchanged.
        if (orderInfo.getOrderType().equals("month")) {
            // All times are in seconds, since createTime is subtracted from the current epoch
            // second.
            long haveBuyDuration = currentTimeStamp - orderInfo.getCreateTime();
            // 12, 24 and 36 month orders get a 31-day upgrade window (2678400 s), and other month
            // types get 7 days (604800 s). Example: a 12-month order created 10 days ago leaves
            // 2678400 - 864000 = 1814400 s. That is shown as 21天0小时0分钟 followed by the upgrade
            // text, and checkVipExpireReminder then flips only the 28-day flag.
            if (orderInfo.getMonthType() == 12 || orderInfo.getMonthType() == 24 || orderInfo.getMonthType() == 36) {
                long oneMonthDuration = 31 * 24 * 3600L;
                if (haveBuyDuration < oneMonthDuration) {
                    long leftTime = orderInfo.getCreateTime() + oneMonthDuration - currentTimeStamp;
                    String leftTimeText = formatLeftTime(leftTime);
                    binding.tvVipDiscount.setText(leftTimeText + "内可升永久会员");
                    binding.tvVipDiscount.setVisibility(View.VISIBLE);
                    checkVipExpireReminder(orderInfo.getMonthType(), leftTime, orderInfo);
                    // Also queues a delayed reminder through AppUtils with the activity and the
                    // order.
                    AppUtils.postVipReminderDelayed(getActivity(), orderInfo);
                }
            } else {
                long weekDuration = 7 * 24 * 3600L;
                // Once the 7-day window has passed nothing is shown, and tvVipDiscount keeps its
                // earlier visibility.
                if (haveBuyDuration < weekDuration) {
                    long leftTime = orderInfo.getCreateTime() + weekDuration - currentTimeStamp;
                    String leftTimeText = formatLeftTime(leftTime);
                    binding.tvVipDiscount.setText(leftTimeText + "内可升永久会员");
                    binding.tvVipDiscount.setVisibility(View.VISIBLE);
                    checkVipExpireReminder(orderInfo.getMonthType(), leftTime, orderInfo);
                    AppUtils.postVipReminderDelayed(getActivity(), orderInfo);
                }
            }
        }
    }

    /**
     * Above 36 hours (129600 s) the result is days, hours and minutes; otherwise it is hours and
     * minutes, with seconds dropped in both cases. Example: 200000 gives 2天7小时33分钟, 100000 gives
     * 27小时46分钟, and 3000 gives 50分钟. Anything under 60 seconds, including zero and negative
     * values, yields an empty string.
     */
    public static String formatLeftTime(Long leftTime) {
        String leftTimeText = "";
        long timeStamp = leftTime;
        // 超过36小时时按天显示
        if (timeStamp > 36 * 3600) {
            // 总天数
            long day = timeStamp / (24 * 3600);
            // In this branch day is at least 1, because the total exceeds 36 hours.
            long hour = (timeStamp % (24 * 3600)) / 3600;
            long minute = (timeStamp % 3600) / 60;
            if (day > 0) {
                leftTimeText = day + "天" + hour + "小时" + minute + "分钟";
            } else if (hour > 0) {
                leftTimeText = hour + "小时" + minute + "分钟";
            } else if (minute > 0) {
                leftTimeText = minute + "分钟";
            }
        } else {
            long hour = timeStamp / 3600;
            long minute = (timeStamp % 3600) / 60;
            if (hour > 0) {
                leftTimeText = hour + "小时" + minute + "分钟";
            } else if (minute > 0) {
                leftTimeText = minute + "分钟";
            }
        }
        return leftTimeText;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showOrHideUnReadMsg(UnReadMsgEvent event) {
        // Any positive count shows the red dot; zero or a negative count hides it.
        if (event.getUnReadMsg() > 0) {
            binding.viewFeedbackNewFlag.setVisibility(View.VISIBLE);
        } else {
            binding.viewFeedbackNewFlag.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void smsVerifySuccessEvent(SmsVerifySuccessEvent event) {
        // The verified phone is sent together with any stored QQ and WX open IDs.
        uploadUserInfo(event.getPhone());
    }

    public final void refreshUserInfoView() {
        // Switches to the logged-in header regardless of the stored login state.
        binding.rlUserInfo.setVisibility(View.VISIBLE);
        binding.rlLogin.setVisibility(View.GONE);
        binding.llBottomToLogin.setVisibility(View.GONE);
        String nickName = StudyRoomHelper.getStringSetting("USER_NICKNAME", "");
        // An empty nickname falls back to a label followed by the stored user id.
        if (TextUtils.isEmpty(nickName)) {
            String userID = StudyRoomHelper.getStringSetting("USER_ID", "");
            binding.tvNickName.setText("用户ID: " + userID);
        } else {
            binding.tvNickName.setText(nickName);
        }

        String userPhoto = StudyRoomHelper.getStringSetting("USER_PHOTO", "");
        if (TextUtils.isEmpty(userPhoto)) {
            binding.svUserPhoto.setImageResource(R.drawable.ic_default_user_avatar);
        } else {
            binding.svUserPhoto.setImageURI(ImageUtils.getFullImageUrl(userPhoto));
        }
        String foreverTime = "";
        // USER_CREATE_TIME is compared with milliseconds, and whole days come from integer
        // division. Example: a start 3.5 days ago gives a diff of 302400000 ms, so days is 3. A
        // start less than one day ago, or in the future, adds no text.
        Long myFirstTime = StudyRoomHelper.getLongSetting(0L, "USER_CREATE_TIME");
        if (myFirstTime > 0) {
            long currentTime = (new Date()).getTime();
            long diff = currentTime - myFirstTime;
            if (diff > 0) {
                long days = diff / (60 * 60 * 24 * 1000);
                if (days > 0) {
                    foreverTime = "已陪伴" + days + "天";
                }
            }
        }
        String loginType = "";
        // Uses the first stored credential in this order: WeChat, QQ, phone, account.
        if (!TextUtils.isEmpty(StudyRoomHelper.getStringSetting("WX_LOGIN_OPEN_ID", ""))) {
            loginType = "微信登录";
        } else if (!TextUtils.isEmpty(StudyRoomHelper.getStringSetting("QQ_LOGIN_OPEN_ID", ""))) {
            loginType = "QQ登录";
        } else if (!TextUtils.isEmpty(StudyRoomHelper.getStringSetting("USER_PHONE", ""))) {
            loginType = "手机登录";
        } else if (!TextUtils.isEmpty(StudyRoomHelper.getStringSetting("USER_ACCOUNT", ""))) {
            loginType = "账号登录";
        }
        // When both parts exist they are joined with a bar, a single part is shown alone, and with
        // neither the line is hidden.
        if (TextUtils.isEmpty(foreverTime) && TextUtils.isEmpty(loginType)) {
            binding.tvLoginDesc.setVisibility(View.GONE);
            binding.tvLoginDesc.setText("");
            return;
        } else if (!TextUtils.isEmpty(foreverTime) && !TextUtils.isEmpty(loginType)) {
            binding.tvLoginDesc.setText(foreverTime + " | " + loginType);
        } else if (!TextUtils.isEmpty(foreverTime)) {
            binding.tvLoginDesc.setText(foreverTime);
        } else {
            binding.tvLoginDesc.setText(loginType);
        }
        binding.tvLoginDesc.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabAboutFragRefreshEvent(TabAboutFragRefreshEvent event) {
        // checkLoginAndPayOrders passes the activity to AppUtils, so the call is skipped while the
        // fragment is detached.
        if (getActivity() != null && isAdded()) {
            checkLoginAndPayOrders();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabBottomDIYEvent(TabBottomDIYEvent event) {
        // Re-reads the bottom-tab flags after they change elsewhere.
        refreshBottomTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAD(InitConfigEvent event) {
    }


}
