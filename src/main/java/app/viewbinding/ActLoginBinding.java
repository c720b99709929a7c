/*
 * Holds the fourteen views of the login screen in final fields. Each field is set once from the
 * constructor argument of the same name. Nothing is inflated or looked up here: the caller finds
 * each view and passes it in, in parameter order.
 */
package app.viewbinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.view.SmoothCheckBox;

/** View binding of act_login (LoginActivity). */
public final class ActLoginBinding {
    public final LinearLayout rootLayout;
    public final Button btnFlyVerify;
    public final Button btnVerify;
    public final SmoothCheckBox cbPolicy;
    public final EditText editInputPhone;
    public final EditText editVerifyCode;
    public final LinearLayout llPolicy;
    public final TextView tvContactFeedback;
    public final TextView tvGetSmsCode;
    public final TextView tvGetVoiceCode;
    public final TextView tvPolicyTitle;
    public final TextView tvPrivacyPolicy;
    public final TextView tvQuickLogin;
    public final TextView tvUserPolicy;

    /**
     * Arguments bind by position only. Two Buttons, two EditTexts and a run of seven TextViews
     * stand side by side, so swapping two of the same type still compiles but binds the wrong
     * view. No argument is checked, so a null is stored as is and fails only when a caller
     * dereferences that field.
     */
    public ActLoginBinding(LinearLayout rootLayout, Button btnFlyVerify, Button btnVerify, SmoothCheckBox cbPolicy,
                           EditText editInputPhone, EditText editVerifyCode, LinearLayout llPolicy,
                           TextView tvContactFeedback, TextView tvGetSmsCode, TextView tvGetVoiceCode,
                           TextView tvPolicyTitle, TextView tvPrivacyPolicy, TextView tvQuickLogin, TextView tvUserPolicy) {
        this.rootLayout = rootLayout;
        this.btnFlyVerify = btnFlyVerify;
        this.btnVerify = btnVerify;
        this.cbPolicy = cbPolicy;
        this.editInputPhone = editInputPhone;
        this.editVerifyCode = editVerifyCode;
        this.llPolicy = llPolicy;
        this.tvContactFeedback = tvContactFeedback;
        this.tvGetSmsCode = tvGetSmsCode;
        this.tvGetVoiceCode = tvGetVoiceCode;
        this.tvPolicyTitle = tvPolicyTitle;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvQuickLogin = tvQuickLogin;
        this.tvUserPolicy = tvUserPolicy;
    }
}
