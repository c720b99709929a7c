/*
 * Builds the settings screen and dispatches taps on its rows from a single onClick. onCreate looks
 * up every row, fails fast if one is missing, builds the binding and attaches this activity as the
 * click listener. The logout, user ID and login-type rows are shown and clickable only when the
 * user is logged in at creation time. Taps on other rows copy the user ID, show a confirm dialog,
 * open WebAct with a URL and title, open TargetActivity or UserDeleteAct, or log out. Logout
 * clears the stored account settings, then posts a LogoutEvent and leaves the screen.
 */
package com.zz.studyroom.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.SharedClickListener;

import app.viewbinding.ActSettingBinding;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.fenvevex.event.LogoutEvent;
import com.zz.studyroom.utils.AppUtils;

import com.tencent.tauth.Tencent;

import views.ViewFinder;

import org.greenrobot.eventbus.EventBus;

public class SettingAct extends BaseActivity implements View.OnClickListener {
    /**
     * Set once in onCreate after all required views are found.
     */
    public ActSettingBinding castBinding;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_user_id) {
            // Any failure while copying, for example from the clipboard service, is printed and
            // reported with a failure toast, not rethrown.
            try {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", AppUtils.getUserId());
                cmb.setPrimaryClip(mClipData);
                AppUtils.showLongToast(this, "已复制");
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showLongToast(this, "复制失败");
            }
        } else if (id == R.id.layout_delete_database) {
            // Only shows the dialog; what happens on confirm is left to the SharedClickListener
            // built with this activity.
            AppUtils.showConfirmDialog(this, null, new SharedClickListener(24,SettingAct.this),"提示", "重新从服务器拉取数据", "确定");
        } else if (id == R.id.layout_privacy_policy) {
            // The four document rows share one pattern: WebAct receives a "url" and a "title" in
            // the bundle, and only those two values differ.
            Bundle bundle = new Bundle();
            bundle.putString("url","https://www.app.example/#/studyRoomPrivacy");
            bundle.putString("title","隐私保护协议");
            AppUtils.startActivityWithBundle(this, WebAct.class,bundle);
        }
        else if (id == R.id.layout_user_policy) {
            Bundle bundle = new Bundle();
            bundle.putString("url","https://www.app.example/#/studyRoomUserAndroid");
            bundle.putString("title","用户协议");
            AppUtils.startActivityWithBundle(this,WebAct.class,bundle);
        }
        else if (id == R.id.layout_user_info_collect) {
            Bundle bundle = new Bundle();
            bundle.putString("url","https://www.app.example/#/studyRoomUserInfo");
            bundle.putString("title","个人信息收集清单");
            AppUtils.startActivityWithBundle(this,WebAct.class,bundle);
        }
        else if (id == R.id.layout_sdk_info) {
            Bundle bundle = new Bundle();
            bundle.putString("url","https://www.app.example/#/studyRoomSdkInfo");
            bundle.putString("title","第三方SDK共享清单");
            AppUtils.startActivityWithBundle(this, WebAct.class,bundle);
        } else if (id == R.id.layout_target) {
            // The target screen opens empty; it stores the target when it closes.
            Bundle bundle = new Bundle();
            // This flag is always true from here, so this row only opens the target screen in
            // create mode.
            bundle.putBoolean("isCreateNewTarget", true);
            AppUtils.startActivityWithBundle(this, TargetActivity.class, bundle);
        } else if (id == R.id.rl_logout) {
            // Logout order: the QQ SDK session is logged out first, then pull cursors are reset,
            // then the stored account values are cleared.
            Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext()).logout(this);
            AppUtils.resetPullCursors();
            // The keys are overwritten, not removed; strings get "" and the two VIP values get 0,
            // matching the "" defaults this screen and SearchTagActivity use when they read such
            // keys.
            AppUtils.putSettingValue("USER_ID", "");
            AppUtils.putSettingValue("USER_PHOTO", "");
            AppUtils.putSettingValue("USER_NICKNAME", "");
            AppUtils.putSettingValue("USER_ACCOUNT", "");
            AppUtils.putSettingValue("VIP_TIME", 0L);
            AppUtils.putSettingValue("VIP_LEVEL", 0);
            AppUtils.putSettingValue("QQ_LOGIN_OPEN_ID", "");
            AppUtils.putSettingValue("QQ_LOGIN_ACCESS_TOKEN", "");
            AppUtils.putSettingValue("QQ_LOGIN_EXPIRES_IN", "");
            AppUtils.putSettingValue("WX_LOGIN_OPEN_ID", "");
            AppUtils.putSettingValue("WX_LOGIN_UNION_ID", "");
            AppUtils.putSettingValue("USER_PHONE", "");
            AppUtils.putSettingValue("HAS_PAY_ORDER_LIST", "");

            // Runs only after the stored account values are cleared.
            app.compat.util.AppUtils.cancelVipChargeWorks(this);

            // The event is posted after clearing, so subscribers on the default EventBus see the
            // logged-out settings; the screen then closes through onBackPressed.
            EventBus.getDefault().post(new LogoutEvent());
            this.onBackPressed();
        } else if (id == R.id.layout_delete_user) {
            // Account deletion needs a logged-in user; otherwise a toast is shown and no screen
            // opens.
            if (!AppUtils.isUserLoggedIn()) {
                AppUtils.showLongToast(this, "请先登录账号");
                return;
            }
            // UserDeleteAct is started with a null bundle.
            AppUtils.startActivityWithBundle(this, UserDeleteAct.class, null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.act_setting, null, false);
        // As in the other screens, i tracks the ID being looked up so the final exception can name
        // the missing view.
        int i = R.id.iv_target;
        // iv_target must exist, but it is not passed into the binding.
        ImageView ivTarget = (ImageView) ViewFinder.findChildViewById(i, inflate);
        if (ivTarget != null) {
            i = R.id.layout_delete_database;
            RelativeLayout layoutDeleteDatabase = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
            if (layoutDeleteDatabase != null) {
                i = R.id.layout_delete_user;
                RelativeLayout layoutDeleteUser = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                if (layoutDeleteUser != null) {
                    i = R.id.layout_login_type;
                    RelativeLayout layoutLoginType = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                    if (layoutLoginType != null) {
                        i = R.id.layout_privacy_policy;
                        RelativeLayout layoutPrivacyPolicy = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                        if (layoutPrivacyPolicy != null) {
                            i = R.id.layout_sdk_info;
                            RelativeLayout layoutSdkInfo = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                            if (layoutSdkInfo != null) {
                                i = R.id.layout_target;
                                RelativeLayout layoutTarget = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                                if (layoutTarget != null) {
                                    i = R.id.layout_user_id;
                                    RelativeLayout layoutUserId = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                                    if (layoutUserId != null) {
                                        i = R.id.layout_user_info_collect;
                                        RelativeLayout layoutUserInfoCollect = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                                        if (layoutUserInfoCollect != null) {
                                            i = R.id.layout_user_policy;
                                            RelativeLayout layoutUserPolicy = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                                            if (layoutUserPolicy != null) {
                                                i = R.id.rl_logout;
                                                RelativeLayout rlLogout = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                                                if (rlLogout != null) {
                                                    i = R.id.tv_login_type;
                                                    TextView tvLoginType = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                    if (tvLoginType != null) {
                                                        i = R.id.tv_user_id;
                                                        TextView tvUserId = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                        if (tvUserId != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the root must be a LinearLayout.
                                                            castBinding = new ActSettingBinding((LinearLayout) inflate, layoutDeleteDatabase, layoutDeleteUser, layoutLoginType, layoutPrivacyPolicy, layoutSdkInfo, layoutTarget, layoutUserId, layoutUserInfoCollect, layoutUserPolicy, rlLogout, tvLoginType, tvUserId);
                                                            this.setContentView((View)((LinearLayout) inflate));
                                                            // The title is set after setContentView, so the
                                                            // inflated layout is already attached.
                                                            this.initTitleBar("设置");
                                                            ((RelativeLayout) castBinding.layoutDeleteDatabase).setOnClickListener(this);
                                                            ((RelativeLayout) castBinding.layoutTarget).setOnClickListener(this);
                                                            ((RelativeLayout) castBinding.layoutPrivacyPolicy).setOnClickListener(this);
                                                            ((RelativeLayout) castBinding.layoutUserPolicy).setOnClickListener(this);
                                                            ((RelativeLayout) castBinding.layoutUserInfoCollect).setOnClickListener(this);
                                                            ((RelativeLayout) castBinding.layoutSdkInfo).setOnClickListener(this);
                                                            ((RelativeLayout) castBinding.layoutDeleteUser).setOnClickListener(this);
                                                            // Login state is read only here, so these three rows
                                                            // show the state at creation time; rlLogout,
                                                            // layoutUserId and layoutLoginType get click
                                                            // listeners only on this branch.
                                                            if (AppUtils.isUserLoggedIn()) {
                                                                ((RelativeLayout) castBinding.rlLogout).setVisibility(View.VISIBLE);
                                                                ((RelativeLayout) castBinding.rlLogout).setOnClickListener(this);
                                                                ((RelativeLayout) castBinding.layoutUserId).setVisibility(View.VISIBLE);
                                                                ((RelativeLayout) castBinding.layoutUserId).setOnClickListener(this);

                                                                ((TextView) castBinding.tvUserId).setText("用户ID：" + AppUtils.getUserId() + " （点击可复制）");
                                                                // 显示登录账号
                                                                ((RelativeLayout) castBinding.layoutLoginType).setVisibility(View.VISIBLE);
                                                                // Each login method whose stored ID is non-blank
                                                                // adds a word with a leading space. Example: QQ and
                                                                // phone set gives " QQ 手机号码", shown as "当前账号： QQ
                                                                // 手机号码登录". With none set, the label is "当前账号：登录".
                                                                String qqId = AppUtils.getStringSetting("QQ_LOGIN_OPEN_ID", "");
                                                                String wxId = AppUtils.getStringSetting("WX_LOGIN_OPEN_ID", "");
                                                                String phone = AppUtils.getStringSetting("USER_PHONE", "");
                                                                StringBuilder loginAccount = new StringBuilder();
                                                                if (AppUtils.isNonBlankString(qqId)) {
                                                                    loginAccount.append(" QQ");
                                                                }
                                                                if (AppUtils.isNonBlankString(wxId)) {
                                                                    loginAccount.append(" 微信");
                                                                }
                                                                if (AppUtils.isNonBlankString(phone)) {
                                                                    loginAccount.append(" 手机号码");
                                                                }
                                                                ((TextView) castBinding.tvLoginType).setText("当前账号：" + loginAccount + "登录");
                                                                ((RelativeLayout) castBinding.layoutLoginType).setOnClickListener(new com.lxj.easyadapter.ItemClickDispatcher(this,loginAccount,14));
                                                            } else {
                                                                ((RelativeLayout) castBinding.rlLogout).setVisibility(View.GONE);
                                                                ((RelativeLayout) castBinding.layoutUserId).setVisibility(View.GONE);
                                                                ((RelativeLayout) castBinding.layoutLoginType).setVisibility(View.GONE);
                                                            }
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message uses the resource name of the ID left in
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
