/*
 * Bottom sheet that shows the policy text and offers confirm, visitor, and an agreement checkbox
 * row. The constructor inflates dialog_policy and checks that every required child exists. It then
 * wraps them in a DialogPolicyBinding, makes the sheet non-dismissable and attaches a
 * PolicyClickListener to the two buttons and the agree row. Finally it turns two ranges of the
 * tips text into clickable PolicyLinkSpan links.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.view.SmoothCheckBox;

import app.ui.PolicyClickListener;
import app.ui.PolicyLinkSpan;

import binding.DialogPolicyBinding;

public class PolicyDialog extends BaseBottomSheetDialog {

    public final DialogPolicyBinding binding;

    public PolicyDialog(Context context) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.dialog_policy, null, false);

        // 逐个查找必需的子视图，缺失时抛出异常
        int id = R.id.btn_confirm;
        // id always holds the ID currently being looked up, so when a nested check fails, the
        // exception after the block names the first missing view.
        Button btnConfirm = (Button) ViewFinder.findChildView(id, view);
        if (btnConfirm != null) {
            id = R.id.btn_visitor;
            Button btnVisitor = (Button) ViewFinder.findChildView(id, view);
            if (btnVisitor != null) {
                id = R.id.cb_policy;
                SmoothCheckBox cbPolicy = (SmoothCheckBox) ViewFinder.findChildView(id, view);
                if (cbPolicy != null) {
                    id = R.id.ll_is_agree_policy;
                    LinearLayout llIsAgreePolicy = (LinearLayout) ViewFinder.findChildView(id, view);
                    if (llIsAgreePolicy != null) {
                        id = R.id.ll_title;
                        // The title row only has to exist; it is not kept in the binding.
                        if ((LinearLayout) ViewFinder.findChildView(id, view) != null) {
                            id = R.id.tv_policy;
                            TextView tvPolicy = (TextView) ViewFinder.findChildView(id, view);
                            if (tvPolicy != null) {
                                // The layout root must be a ScrollView; any other root fails here
                                // with a ClassCastException.
                                ScrollView root = (ScrollView) view;
                                binding = new DialogPolicyBinding(root, btnConfirm, btnVisitor, cbPolicy, llIsAgreePolicy, tvPolicy, 4);

                                // 绑定根视图并设置对话框
                                setContentView(root);
                                // Neither back nor an outside touch closes the sheet.
                                setCanceledOnTouchOutside(false);
                                setCancelable(false);

                                // 设置点击监听器
                                ((Button) binding.first).setOnClickListener(new PolicyClickListener(this, 0));
                                ((Button) binding.second).setOnClickListener(new PolicyClickListener(this, 1));
                                ((LinearLayout) binding.fourth).setOnClickListener(new PolicyClickListener(this, 2));

                                // 设置超链接
                                String fullText = getContext().getString(R.string.policy_tips);
                                SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);
                                // Span offsets are fixed character positions in policy_tips, 55 to
                                // 61 and 62 to 68, end exclusive. If the string becomes shorter
                                // than 68 characters setSpan throws, and if its wording shifts,
                                // the links cover the wrong text.
                                spannableString.setSpan(new PolicyLinkSpan(this, 1), 55, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new PolicyLinkSpan(this, 0), 62, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ((TextView) binding.fifth).setText(spannableString);
                                ((TextView) binding.fifth).setMovementMethod(LinkMovementMethod.getInstance());  // 必须设置 movementMethod 才能响应点击事件
                                return;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
