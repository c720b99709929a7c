/*
 * Lets a logged-in user set an account name and password. Creation requires five views, binds four
 * of them, and wires the save row. On save, the trimmed inputs pass a fixed chain of checks. Then,
 * guarded by a lock and a flag against repeat taps, a signed request with the encoded password and
 * current user ID is queued to the server. A TypedApiCallback receives its result.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.viewbinding.ActLockBgSettingBinding;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.UserApi;

import views.ViewFinder;

/**
 * 设置账号密码
 */
public class UserAddAccountAct extends BaseActivity implements View.OnClickListener {

    /**
     * Slots are account field, password field, save row and loading spinner, in that order.
     */
    public ActLockBgSettingBinding binding;
    //判断提交标志位
    public boolean submitting = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_user_add_account, null, false);
        // missingId is reset before each lookup, so the exception at the end names the first
        // absent view.
        int missingId = R.id.edit_account;
        EditText editAccount = (EditText) ViewFinder.findChildViewById(missingId, view);
        if (editAccount != null) {
            missingId = R.id.edit_password;
            EditText editPassword = (EditText) ViewFinder.findChildViewById(missingId, view);
            if (editPassword != null) {
                missingId = R.id.layout_save;
                RelativeLayout layoutSave = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
                if (layoutSave != null) {
                    missingId = R.id.pb_loading;
                    ProgressBar pbLoading = (ProgressBar) ViewFinder.findChildViewById(missingId, view);
                    if (pbLoading != null) {
                        missingId = R.id.tv_save;
                        // The save label only has to exist; it is not stored in the binding.
                        if ((TextView) ViewFinder.findChildViewById(missingId, view) != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new ActLockBgSettingBinding(root, editAccount, editPassword, layoutSave, pbLoading);
                            setContentView(root);
                            initTitleBar("设置账号和密码");

                            ((RelativeLayout) binding.third).setOnClickListener(this);
                            ((EditText) binding.first).requestFocus();
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_save) {
            // A user who is not logged in is sent to login before any input is read.
            if (!AppUtils.isUserLoggedIn()) {
                //未登录
                AppUtils.startActivityWithBundle(this, LoginActivity.class, null);
                return;
            }

            // Input is trimmed first, so only inner spaces reach the space check below; e.g. "
            // abc def  " becomes "abc def", seven characters, passing the length check and then
            // failing on its space.
            String account = TextHelper.getTrimmedText((EditText) binding.first);
            if (AppUtils.isNullOrBlankText(account)) {
                AppUtils.showLongToast(this, "账号不能为空~");
                return;
            } else {
                if (account.matches(".*[\\u4e00-\\u9fa5].*")) {
                    AppUtils.showLongToast(this, "账号不能包含中文字符，只可以数字、英语、特殊字符~");
                    return;
                }

                // The length is counted after trimming, so "abc12" fails at five characters.
                if (account.length() < 6) {
                    AppUtils.showLongToast(this, "账号至少输入6位~");
                    return;
                }
            }
            if (account.contains(" ")) {
                //存在空格
                AppUtils.showLongToast(this, "账号中间存在空格~");
                return;
            }


            // The password goes through the same four checks as the account, in the same order:
            // blank, CJK characters, fewer than six characters, inner space.
            String password = TextHelper.getTrimmedText((EditText) binding.second);
            if (AppUtils.isNullOrBlankText(password)) {
                AppUtils.showLongToast(this, "密码不能为空~");
                return;
            } else {
                if (password.matches(".*[\\u4e00-\\u9fa5].*")) {
                    AppUtils.showLongToast(this, "密码不能包含中文字符，只可以数字、英语、特殊字符~");
                    return;
                }
                if (password.length() < 6) {
                    AppUtils.showLongToast(this, "密码至少输入6位~");
                    return;
                }
            }
            if (password.contains(" ")) {
                //存在空格
                AppUtils.showLongToast(this, "密码中间存在空格~");
                return;
            }

            // Login is checked again inside the lock, and the flag is tested and set there, so a
            // second tap while a request is pending returns without sending. This method sets the
            // flag but never clears it.
            synchronized (UserAddAccountAct.this) {
                if (!AppUtils.isUserLoggedIn()) {
                    return;
                }
                if (submitting) return;
                submitting = true;

                ((ProgressBar) binding.fourth).setVisibility(View.VISIBLE);
                UserApi userApi = ApiHolder.apiFactory.retrofit.create(UserApi.class);

                User user = new User();
                // Values are read again from the fields and trimmed, and only the password is
                // passed through encodePassword.
                user.setAccount(((EditText) binding.first).getText().toString().trim());
                user.setPassword(CommonUtils.encodePassword(((EditText) binding.second).getText().toString().trim()));
                user.setUserID(AppUtils.getUserId());

                RequestMsg requestMsg = new RequestMsg();
                requestMsg.setData(user);

                // The signature is taken from the finished user object, after all three fields are
                // set. The call is queued, so the result arrives later in the callback given this
                // activity.
                userApi.setAccountAndPasswordEncrypt(CommonUtils.getRequestSign(user), requestMsg).enqueue(new TypedApiCallback(14, this));

            }
        }
    }

}
