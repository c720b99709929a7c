/*
 * Drives phone login: after checking and binding the layout's views, it wires the clickable views
 * to onClick, starts a FlyVerify attempt at once, and registers an SMS event handler with SMSSDK.
 * The typed phone number and code are read on each click; the SMS, voice and submit actions check
 * the number against a mainland-China pattern before calling SMSSDK with country code 86. The
 * policy checkbox must be ticked before a code is submitted. onDestroy unregisters the handler and
 * cancels the SMS countdown timer.
 */
package com.zz.studyroom.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;

import cn.peldevo.verify.FlyVerify;
import cn.smssdk.SMSSDK;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.ActionLongClickListener;
import com.zz.studyroom.base.BaseActivity;
import com.fenvevex.event.UnReadMsgEvent;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.LongPressTouchListener;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.SmoothCheckBox;

import app.handlers.FlyVerifyCallback;
import app.handlers.PreLoginCallback;
import app.handlers.SmsEventHandler;

import java.util.regex.Pattern;

import app.listeners.SmsCountdownTimer;

import app.viewbinding.ActLoginBinding;

import org.greenrobot.eventbus.EventBus;

import layouts.LayoutUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public ActLoginBinding binding;
    /**
     * Created in onCreate before any click can reach it, started when an SMS code is requested,
     * and cancelled in onDestroy.
     */
    public SmsCountdownTimer countDownTimer;
    /**
     * Overwritten with the trimmed phone field at the start of every click, whichever view was
     * tapped.
     */
    public String phoneNumber = "";

    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so the two calls
     * refer to one handler.
     */
    public final SmsEventHandler smsEventHandler = new SmsEventHandler(this);
    public static final int DEFAULT_FLAG = 0;

    // 中国大陆手机号码格式
    private static final String PHONE_REGEX = "^(?:\\+?86)?1(?:3\\d{3}|5[^4\\D]\\d{2}|8\\d{3}|7(?:[0-35-9]\\d{2}|4(?:0\\d|1[0-2]|9\\d))|9[0-35-9]\\d{2}|6[2567]\\d{2}|4(?:(?:10|4[01])\\d{3}|[68]\\d{4}|[579]\\d{2}))\\d{6}$";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.act_login, null, false);
        int viewId;
        Button btnFlyVerify;
        Button btnVerify;
        SmoothCheckBox cbPolicy;
        EditText editInputPhone;
        EditText editVerifyCode;
        LinearLayout llPolicy;
        View llTopHeader;
        TextView tvContactFeedback;
        TextView tvGetSmsCode;
        TextView tvGetVoiceCode;
        TextView tvPolicyTitle;
        TextView tvPrivacyPolicy;
        TextView tvQuickLogin;
        TextView tvUserPolicy;
        // 查找布局中的控件，缺少任意一个即抛出异常
        if ((btnFlyVerify = (Button) ViewFinder.findChildViewById(viewId = R.id.btn_fly_verify, root)) == null
                || (btnVerify = (Button) ViewFinder.findChildViewById(viewId = R.id.btn_verify, root)) == null
                || (cbPolicy = (SmoothCheckBox) ViewFinder.findChildViewById(viewId = R.id.cb_policy, root)) == null
                || (editInputPhone = (EditText) ViewFinder.findChildViewById(viewId = R.id.edit_input_phone, root)) == null
                || (editVerifyCode = (EditText) ViewFinder.findChildViewById(viewId = R.id.edit_verify_code, root)) == null
                || (LinearLayout) ViewFinder.findChildViewById(viewId = R.id.ll_contact_feedback, root) == null
                || (llPolicy = (LinearLayout) ViewFinder.findChildViewById(viewId = R.id.ll_policy, root)) == null
                || (llTopHeader = ViewFinder.findChildViewById(viewId = R.id.ll_top_header, root)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        // The header is bound only after the first pass finds every view and before the second
        // pass runs; ll_contact_feedback above and ll_voice_code below are checked for presence
        // but not kept.
        LayoutUtils.bind(llTopHeader);
        if ((LinearLayout) ViewFinder.findChildViewById(viewId = R.id.ll_voice_code, root) == null
                || (tvContactFeedback = (TextView) ViewFinder.findChildViewById(viewId = R.id.tv_contact_feedback, root)) == null
                || (tvGetSmsCode = (TextView) ViewFinder.findChildViewById(viewId = R.id.tv_get_sms_code, root)) == null
                || (tvGetVoiceCode = (TextView) ViewFinder.findChildViewById(viewId = R.id.tv_get_voice_code, root)) == null
                || (tvPolicyTitle = (TextView) ViewFinder.findChildViewById(viewId = R.id.tv_policy_title, root)) == null
                || (tvPrivacyPolicy = (TextView) ViewFinder.findChildViewById(viewId = R.id.tv_privacy_policy, root)) == null
                || (tvQuickLogin = (TextView) ViewFinder.findChildViewById(viewId = R.id.tv_quick_login, root)) == null
                || (tvUserPolicy = (TextView) ViewFinder.findChildViewById(viewId = R.id.tv_user_policy, root)) == null) {
            // As in the first pass, viewId holds the ID of the first lookup that returned null.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new ActLoginBinding(rootLayout, btnFlyVerify, btnVerify, cbPolicy, editInputPhone,
                editVerifyCode, llPolicy, tvContactFeedback, tvGetSmsCode, tvGetVoiceCode,
                tvPolicyTitle, tvPrivacyPolicy, tvQuickLogin, tvUserPolicy);
        setContentView(rootLayout);
        initTitleBar("首次登录验证");
        binding.btnFlyVerify.setOnClickListener(this);
        // setFlags replaces all paint flags with underline alone, which drops anti-aliasing, so
        // the next line turns it back on; swapping the two lines would lose smoothing.
        binding.tvGetSmsCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvGetSmsCode.getPaint().setAntiAlias(true);
        binding.tvGetSmsCode.setOnClickListener(this);
        binding.tvGetVoiceCode.setOnClickListener(this);
        binding.tvContactFeedback.setOnClickListener(this);
        countDownTimer = new SmsCountdownTimer(this);
        binding.btnVerify.setOnClickListener(this);
        binding.tvPolicyTitle.setOnClickListener(this);
        binding.tvPrivacyPolicy.setOnClickListener(this);
        binding.tvUserPolicy.setOnClickListener(this);
        FlyVerify.verify(new FlyVerifyCallback(this));
        Handler handler = new Handler();
        ActionLongClickListener action = new ActionLongClickListener(3, this);
        // The quick-login text reacts through a touch listener built from this Handler and an
        // ActionLongClickListener bound to this activity, not through onClick.
        binding.tvQuickLogin.setOnTouchListener(new LongPressTouchListener(handler, action, binding.tvQuickLogin));
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    @Override
    public void onClick(View v) {
        // Both inputs are read before the switch, so even a tap on a policy link refreshes
        // phoneNumber.
        phoneNumber = TextHelper.trim(binding.editInputPhone);
        String sms = TextHelper.trim(binding.editVerifyCode);
        switch (v.getId()) {
            case R.id.btn_fly_verify:
                // Runs preVerify with a fresh PreLoginCallback, then starts another verify attempt
                // like the one made on launch.
                FlyVerify.preVerify(new PreLoginCallback(0));
                FlyVerify.verify(new FlyVerifyCallback(this));
                break;
            case R.id.tv_get_sms_code:
                // Empty and malformed numbers show the same toast and return before any SDK call.
                if (TextUtils.isEmpty(phoneNumber)) {
                    AppUtils.showLongToast(this, "请填写正确的手机号码");
                    return;
                }
                if (!Pattern.matches(PHONE_REGEX, phoneNumber)) {
                    AppUtils.showLongToast(this, "请填写正确的手机号码");
                    return;
                }
                // The link is made unclickable and greyed before the countdown starts and the code
                // is requested, so further taps don't reach this case while it stays unclickable.
                binding.tvGetSmsCode.setClickable(false);
                binding.tvGetSmsCode.setTextColor(getResources().getColor(R.color.edit_hint));
                countDownTimer.start();
                binding.editVerifyCode.requestFocus();
                SMSSDK.getVerificationCode("86", phoneNumber);
                break;
            case R.id.tv_get_voice_code:
                if (TextUtils.isEmpty(phoneNumber)) {
                    AppUtils.showLongToast(this, "请填写正确的手机号码");
                    return;
                }
                if (!Pattern.matches(PHONE_REGEX, phoneNumber)) {
                    AppUtils.showLongToast(this, "请填写正确的手机号码");
                    return;
                }
                // Unlike the SMS case, the voice request neither starts the countdown nor disables
                // its link.
                SMSSDK.getVoiceVerifyCode("86", phoneNumber);
                break;
            case R.id.tv_contact_feedback:
                // Stores 0 under the setting key, opens the feedback page, then posts an
                // UnReadMsgEvent with 0 on the default EventBus.
                AppUtils.putSettingValue("AFTER_FEEDBACK_ACT_CHANGE_MAIN_TAB", 0);
                AppUtils.openFeedbackPage();
                EventBus.getDefault().post(new UnReadMsgEvent(0));
                break;
            case R.id.btn_verify:
                // Checks run in order (number present, number format, code present, policy
                // ticked); only the first failure is reported, and the code is submitted only when
                // all pass.
                if (TextUtils.isEmpty(phoneNumber)) {
                    AppUtils.showLongToast(this, "请填写正确的手机号码");
                    return;
                }
                if (!Pattern.matches(PHONE_REGEX, phoneNumber)) {
                    AppUtils.showLongToast(this, "请填写正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(sms)) {
                    AppUtils.showLongToast(this, "短信验证码不能为空");
                    return;
                }
                boolean checked = binding.cbPolicy.checked;
                if (!checked) {
                    // Only this failure hides the keyboard before its toast; the others leave it
                    // open.
                    CommonUtils.hideKeyboard(binding.rootLayout);
                    AppUtils.showLongToast(this, "请先勾选已阅读并且同意《用户协议》和《隐私协议》");
                    return;
                }
                SMSSDK.submitVerificationCode("86", phoneNumber, sms);
                break;
            case R.id.tv_user_policy:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.example/#/studyRoomUserAndroid");
                bundle.putString("title", "用户协议");
                AppUtils.startActivityWithBundle(this, WebAct.class, bundle);
                break;
            case R.id.tv_privacy_policy:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "https://app.example/#/studyRoomPrivacy");
                bundle1.putString("title", "隐私保护协议");
                AppUtils.startActivityWithBundle(this, WebAct.class, bundle1);
                break;
            case R.id.tv_policy_title:
                // Forwards the tap to the checkbox, so tapping the title acts like tapping the box
                // itself.
                binding.cbPolicy.performClick();
                break;
            default:
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(smsEventHandler);
        // Guards the case where onCreate threw on a missing view before the timer was created,
        // leaving the field null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
