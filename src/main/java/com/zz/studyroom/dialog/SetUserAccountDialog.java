/*
 * Shows a bottom-sheet dialog for editing the stored user account. The constructor inflates the
 * layout, checks that each required view is present, wires both buttons to one click handler and
 * fills the input from the USER_ACCOUNT setting. On confirm, onClick runs a chain of early-return
 * checks on the trimmed input, and each failed check shows a short toast. Input that passes every
 * check is written back to USER_ACCOUNT and announced with an UpdateUserAccountEvent on the
 * default EventBus, and then the dialog closes; dismiss closes it without saving.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;

import app.calendar.MultiTextWatcher;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.fenvevex.event.UpdateUserAccountEvent;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import app.viewbinding.DialogBinding;

import org.greenrobot.eventbus.EventBus;

public class SetUserAccountDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    public final DialogBinding binding;
    public final Context context;

    public SetUserAccountDialog(Context context) {
        super(context);
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.dialog_set_user_account, null, false);
        // Each required view is looked up in turn; missingId holds the id being checked
        int missingId = R.id.btn_confirm;
        // The lookups are nested so that the first absent view stops the chain with missingId
        // still naming it; control then falls out of every if to the throw at the end instead of
        // reaching the return.
        Button btnConfirm = (Button) ViewFinder.findChildView(missingId, view);
        if (btnConfirm != null) {
            missingId = R.id.btn_dismiss;
            Button btnDismiss = (Button) ViewFinder.findChildView(missingId, view);
            if (btnDismiss != null) {
                missingId = R.id.edit_account;
                EditText editAccount = (EditText) ViewFinder.findChildView(missingId, view);
                if (editAccount != null) {
                    missingId = R.id.ll_title;
                    // ll_title is only checked for presence and is not kept in the binding, yet a
                    // layout without it still fails construction.
                    if (ViewFinder.findChildView(missingId, view) != null) {
                        missingId = R.id.tv_count;
                        TextView tvCount = (TextView) ViewFinder.findChildView(missingId, view);
                        if (tvCount != null) {
                            missingId = R.id.tv_policy;
                            if (ViewFinder.findChildView(missingId, view) != null) {
                                // This cast requires the layout root to be a LinearLayout; any
                                // other root type throws ClassCastException here.
                                LinearLayout root = (LinearLayout) view;
                                binding = new DialogBinding(root, btnConfirm, btnDismiss, editAccount, tvCount);
                                setContentView(root);

                                // Both buttons share this listener, and onClick tells them apart
                                // by view id rather than by which binding field holds them.
                                binding.negativeButton.setOnClickListener(this);
                                binding.positiveButton.setOnClickListener(this);

                                binding.inputField.addTextChangedListener(new MultiTextWatcher(16, this));

                                //初始化文本
                                String account = StudyRoomHelper.getStringSetting("USER_ACCOUNT", "");
                                // The text is set after the watcher is attached, so the watcher
                                // also sees the stored value; an absent setting gives the empty
                                // default.
                                binding.inputField.setText(account);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its
        // package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_dismiss) dismiss();
        else if (id == R.id.btn_confirm) {
            // The checks run in a fixed order and stop at the first failure, so one tap shows at
            // most one toast; for example "ab cd" fails the space check before the length checks
            // are reached.
            String account = TextHelper.getTrimmedText(binding.inputField);
            if (StudyRoomHelper.isNullOrBlank(account)) {
                StudyRoomHelper.showShortToast(context, "账号不能为空");
                return;
            }
            // Any single character in the range U+4E00 to U+9FA5, anywhere in the string, rejects
            // the input.
            if (account.matches(".*[\\u4e00-\\u9fa5].*")) {
                StudyRoomHelper.showShortToast(context, "账号不能包含中文字符，只可以数字、英语、特殊字符");
                return;
            }
            if (account.contains(" ")) {
                StudyRoomHelper.showShortToast(context, "账号中间不能有空格");
                return;
            }
            // The bounds are inclusive, so lengths 6 through 26, counted in UTF-16 chars, pass.
            if (account.length() < 6) {
                StudyRoomHelper.showShortToast(context, "至少输入6位");
                return;
            }
            if (account.length() > 26) {
                StudyRoomHelper.showShortToast(context, "账号字数不能大于26位");
                return;
            }

            // Reached only after every check passes; the stored value is read again from the field
            // and trimmed.
            StudyRoomHelper.putSettingValue("USER_ACCOUNT", binding.inputField.getText().toString().trim());

            // Subscribers are notified only after the setting has been written.
            EventBus.getDefault().post(new UpdateUserAccountEvent(true));
            dismiss();
        }
    }
}
