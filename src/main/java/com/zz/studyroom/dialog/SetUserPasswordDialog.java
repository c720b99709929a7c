/*
 * Shows a bottom-sheet dialog for entering a new password. It is set up like the account dialog,
 * but the field starts empty. On confirm, onClick applies the same checks as the account dialog:
 * not blank, no characters in U+4E00 to U+9FA5, no space, and a length of 6 to 26. A password that
 * passes is not written to settings here; it is passed on in an UpdateUserPasswordEvent on the
 * default EventBus, and the dialog closes.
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
import com.fenvevex.event.UpdateUserPasswordEvent;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import app.viewbinding.DialogBinding;

import org.greenrobot.eventbus.EventBus;

public class SetUserPasswordDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    public final DialogBinding binding;
    public final Context context;

    public SetUserPasswordDialog(Context context) {
        super(context);
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.dialog_set_user_password, null, false);
        // Each required view is looked up in turn; missingId holds the id being checked
        int missingId = R.id.btn_confirm;
        Button btnConfirm = (Button) ViewFinder.findChildView(missingId, view);
        if (btnConfirm != null) {
            missingId = R.id.btn_dismiss;
            Button btnDismiss = (Button) ViewFinder.findChildView(missingId, view);
            if (btnDismiss != null) {
                missingId = R.id.edit_password;
                EditText editPassword = (EditText) ViewFinder.findChildView(missingId, view);
                if (editPassword != null) {
                    missingId = R.id.ll_title;
                    // ll_title must exist even though it is not kept in the binding.
                    if (ViewFinder.findChildView(missingId, view) != null) {
                        missingId = R.id.tv_count;
                        TextView tvCount = (TextView) ViewFinder.findChildView(missingId, view);
                        if (tvCount != null) {
                            missingId = R.id.tv_policy;
                            if (ViewFinder.findChildView(missingId, view) != null) {
                                // The layout root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                LinearLayout root = (LinearLayout) view;
                                binding = new DialogBinding(root, btnConfirm, btnDismiss, editPassword, tvCount);
                                setContentView(root);

                                // One listener serves both buttons; onClick dispatches by view id.
                                binding.negativeButton.setOnClickListener(this);
                                binding.positiveButton.setOnClickListener(this);

                                // No setText follows, so the field is empty every time the dialog
                                // is built.
                                binding.inputField.addTextChangedListener(new MultiTextWatcher(18, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_dismiss) dismiss();
        else if (id == R.id.btn_confirm) {
            // Checks stop at the first failure with one toast; for example "abc de" fails the
            // space check before length is tested.
            String password = TextHelper.getTrimmedText(binding.inputField);
            if (StudyRoomHelper.isNullOrBlank(password)) {
                StudyRoomHelper.showShortToast(context, "密码不能为空");
                return;
            }
            if (password.matches(".*[\\u4e00-\\u9fa5].*")) {
                StudyRoomHelper.showShortToast(context, "密码不能包含中文字符，只可以数字、英语、特殊字符");
                return;
            }
            if (password.contains(" ")) {
                StudyRoomHelper.showShortToast(context, "密码中间不能有空格");
                return;
            }
            // Inclusive bounds: 6 to 26 UTF-16 chars pass.
            if (password.length() < 6) {
                StudyRoomHelper.showShortToast(context, "至少输入6位");
                return;
            }
            if (password.length() > 26) {
                StudyRoomHelper.showShortToast(context, "密码字数不能大于26位");
                return;
            }

            // The trimmed value checked above is the one sent, whereas the account and nickname
            // dialogs read the field again when saving.
            EventBus.getDefault().post(new UpdateUserPasswordEvent(password));
            dismiss();
        }
    }
}
