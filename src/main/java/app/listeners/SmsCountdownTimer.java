package app.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.LoginActivity;

/**
 * The 60-second wait on the login screen after an SMS code was requested: tv_get_sms_code counts
 * down, then becomes clickable again to ask for a new code.
 */
public final class SmsCountdownTimer extends CountDownTimer {
    public final LoginActivity activity;

    public SmsCountdownTimer(LoginActivity activity) {
        super(60_000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.binding.tvGetSmsCode.setText((millisUntilFinished / 1000) + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        TextView tv = activity.binding.tvGetSmsCode;
        tv.setText("重新获取验证码");
        tv.setClickable(true);
        tv.setTextColor(activity.getResources().getColor(R.color.mainColor));
    }
}
