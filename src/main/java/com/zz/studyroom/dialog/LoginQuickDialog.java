/*
 * Builds the quick-login dialog: the constructor inflates dialog_login, looks up eight child views
 * in a fixed order, stores them in a MultiTypeHolder and routes their clicks to onClick. The three
 * login entries are gated by the SmoothCheckBox read from binding.first; when it is unchecked, the
 * row in binding.second shakes and a long toast is shown instead. LoginType.QQ and LoginType.WX
 * are posted on the default EventBus as a LoginQuickEvent for a subscriber to carry out, while SMS
 * opens LoginActivity directly. The two policy labels open WebAct with a url and title in a
 * Bundle, and show widens the window once it is on screen.
 */
package com.zz.studyroom.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.holders.MultiTypeHolder;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.LoginActivity;
import com.zz.studyroom.activity.WebAct;
import com.fenvevex.event.LoginQuickEvent;
import com.fenvevex.event.LoginType;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.view.SmoothCheckBox;

import org.greenrobot.eventbus.EventBus;

public class LoginQuickDialog extends Dialog implements View.OnClickListener {

    /**
     * onClick casts binding.first to SmoothCheckBox and binding.second to LinearLayout, so
     * whatever the holder keeps in those two slots must have those types or the casts throw.
     */
    public final MultiTypeHolder binding;


    public LoginQuickDialog(Context context) {
        super(context, R.style.bgTranslateDialogTheme);

        // The layout is inflated without a parent, so the root's own layout params are not
        // applied; show() sets the window size instead.
        View v = getLayoutInflater().inflate(R.layout.dialog_login, null, false);
        // Every required child view must exist; otherwise the missing id is reported.
        int missingId = R.id.cb_policy;
        SmoothCheckBox cbPolicy = (SmoothCheckBox) ViewFinder.findChildViewById(missingId, v);
        if (cbPolicy != null) {
            missingId = R.id.ll_is_agree_policy;
            LinearLayout llIsAgreePolicy = (LinearLayout) ViewFinder.findChildViewById(missingId, v);
            if (llIsAgreePolicy != null) {
                missingId = R.id.ll_qq_login;
                LinearLayout llQqLogin = (LinearLayout) ViewFinder.findChildViewById(missingId, v);
                if (llQqLogin != null) {
                    missingId = R.id.ll_sms_login;
                    LinearLayout llSmsLogin = (LinearLayout) ViewFinder.findChildViewById(missingId, v);
                    if (llSmsLogin != null) {
                        missingId = R.id.ll_weixin_login;
                        LinearLayout llWeixinLogin = (LinearLayout) ViewFinder.findChildViewById(missingId, v);
                        if (llWeixinLogin != null) {
                            missingId = R.id.tv_agree;
                            TextView tvAgree = (TextView) ViewFinder.findChildViewById(missingId, v);
                            if (tvAgree != null) {
                                missingId = R.id.tv_privacy_policy;
                                TextView tvPrivacyPolicy = (TextView) ViewFinder.findChildViewById(missingId, v);
                                if (tvPrivacyPolicy != null) {
                                    missingId = R.id.tv_user_policy;
                                    TextView tvUserPolicy = (TextView) ViewFinder.findChildViewById(missingId, v);
                                    if (tvUserPolicy != null) {
                                        // The layout root must be a LinearLayout, or this cast
                                        // throws ClassCastException before any listener is set.
                                        LinearLayout root = (LinearLayout) v;
                                        binding = new MultiTypeHolder(root, cbPolicy, llIsAgreePolicy, llQqLogin,
                                                llSmsLogin, llWeixinLogin, tvAgree, tvPrivacyPolicy, tvUserPolicy);
                                        setContentView(root);
                                        setCancelable(true);
                                        setCanceledOnTouchOutside(true);
                                        llQqLogin.setOnClickListener(this);
                                        llWeixinLogin.setOnClickListener(this);
                                        llSmsLogin.setOnClickListener(this);
                                        tvAgree.setOnClickListener(this);
                                        tvUserPolicy.setOnClickListener(this);
                                        tvPrivacyPolicy.setOnClickListener(this);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId still holds the id that
        // failed. For example, a null for ll_qq_login leaves R.id.ll_qq_login, which
        // getResourceName turns into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    @Override
    public final void show() {
        // The window attributes are changed after super.show(), and setAttributes pushes them to
        // the window that is already on screen.
        super.show();
        WindowManager.LayoutParams dialogParams = getWindow().getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        // The width is 90% of the screen width, truncated to int: a 1080-pixel width gives 972.
        dialogParams.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9);
        dialogParams.height = ActionBar.LayoutParams.WRAP_CONTENT;
        // setPadding takes raw pixels, so the side gap is 5 pixels on any screen density.
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(dialogParams);
    }

    @Override
    public final void onClick(View view) {
        // Each login branch checks the box first and returns early, leaving the dialog open so the
        // user can tick it. tv_agree forwards a click to the box through performClick, so tapping
        // the label acts like tapping the box, and the policy branches do not dismiss.
        if (view.getId() == R.id.ll_qq_login) {
            if (!((SmoothCheckBox) binding.first).checked) {
                CommonUtils.shakeView((LinearLayout) binding.second);
                AppUtils.showLongToast(getContext(), "请先勾选已阅读并且同意《用户协议》和《隐私协议》");
                return;
            }
            // Only the chosen LoginType is posted here; the login itself happens in whatever
            // subscriber receives LoginQuickEvent, and dismiss follows the post.
            EventBus.getDefault().post(new LoginQuickEvent(LoginType.QQ));
            dismiss();
        } else if (view.getId() == R.id.ll_weixin_login) {

            if (!((SmoothCheckBox) binding.first).checked) {
                CommonUtils.shakeView((LinearLayout) binding.second);
                AppUtils.showLongToast(getContext(), "请先勾选已阅读并且同意《用户协议》和《隐私协议》");
                return;
            }
            EventBus.getDefault().post(new LoginQuickEvent(LoginType.WX));
            dismiss();
        } else if (view.getId() == R.id.ll_sms_login) {

            if (!((SmoothCheckBox) binding.first).checked) {
                CommonUtils.shakeView((LinearLayout) binding.second);
                AppUtils.showLongToast(getContext(), "请先勾选已阅读并且同意《用户协议》和《隐私协议》");
                return;
            }
            // SMS login skips the EventBus and starts LoginActivity with a null Bundle.
            AppUtils.startActivityFromContext(getContext(), LoginActivity.class, null);
            dismiss();
        } else if (view.getId() == R.id.tv_agree) {
            ((SmoothCheckBox) binding.first).performClick();
        } else if (view.getId() == R.id.tv_user_policy) {
            // WebAct is started with a Bundle holding "url" and "title" keys; the privacy branch
            // below uses the same two keys.
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://docs.example/#/studyRoomUserAndroid");
            bundle.putString("title", "用户协议");
            AppUtils.startActivityFromContext(getContext(), WebAct.class, bundle);
        } else if (view.getId() == R.id.tv_privacy_policy) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://docs.example/#/studyRoomPrivacy");
            bundle.putString("title", "隐私保护协议");
            AppUtils.startActivityFromContext(getContext(), WebAct.class, bundle);
        }
    }
}
