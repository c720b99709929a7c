/*
 * Handles the server reply to a one-tap login check for LoginActivity. A successful body with a
 * non-blank phone has that phone decoded and decrypted. It then shows a confirmation toast, posts
 * an SmsVerifySuccessEvent with the plain number and finishes the activity. Every other outcome,
 * including a decryption exception, shows a long toast that suggests SMS-code login instead, with
 * the server message appended when there is one.
 */
package app.handlers;

import android.util.Base64;

import com.zz.studyroom.activity.LoginActivity;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespFlyVerify;
import com.fenvevex.event.SmsVerifySuccessEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Response;

public final class LoginVerifyCallback extends BaseCallback {

    public final LoginActivity loginAct;

    public LoginVerifyCallback(LoginActivity act) {
        this.loginAct = act;
    }

    /**
     * Builds the same fallback text as the unsuccessful-body branch of onSuccess; with an empty
     * msg the toast ends in a bare newline.
     */
    @Override
    public final void onError(String msg) {
        String message = "一键登录失败，试下短信验证码登录" + "\n" + msg;
        StudyRoomHelper.showLongToast(loginAct, message);
    }

    @Override
    public final void onSuccess(Response response) {
        LoginActivity act = loginAct;
        if (response.body() != null && ((RespFlyVerify) response.body()).isSuccess()) {
            RespFlyVerify.Data data = ((RespFlyVerify) response.body()).getData();
            if (data != null && StudyRoomHelper.isNonBlankString(data.getPhone())) {
                CommonUtils.log(data.getPhone());
                String phone = data.getPhone();

                // The phone number arrives AES-encrypted and Base64-encoded
                String decodedPhone = null;
                try {
                    KeyGenerator keyGenerator = null;
                    keyGenerator = KeyGenerator.getInstance("AES");
                    keyGenerator.init(128);
                    // ECB with PKCS5 padding; both the key bytes and the decrypted text use the
                    // platform default charset.
                    Cipher instance = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    String secretKey = "YOUR_AES_KEY_16B";
                    SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes(), "AES");
                    instance.init(Cipher.DECRYPT_MODE, secretKeySpec);
                    decodedPhone = new String(instance.doFinal(Base64.decode(phone, Base64.NO_WRAP)));
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("");
                    return;
                }

                StudyRoomHelper.showShortToast(act, "验证成功");


                // Subscribers receive the decrypted number, and the activity finishes only after
                // the event has been posted.
                SmsVerifySuccessEvent smsVerifySuccessEvent = new SmsVerifySuccessEvent(decodedPhone);
                EventBus.getDefault().post(smsVerifySuccessEvent);
                act.finish();
            } else {
                onError("");
            }
        } else {
            // A missing body or missing server message falls back to an empty string, so the toast
            // never shows the text null.
            String msg = null;
            if (response.body() != null && ((RespFlyVerify) response.body()).getMsg() != null) {
                msg = ((RespFlyVerify) response.body()).getMsg();
            } else {
                msg = "";
            }
            String message = "一键登录失败，试下短信验证码登录" + "\n" + msg;
            StudyRoomHelper.showLongToast(act, message);
        }

    }


}
