/*
 * Shows the stored account name and lets the user copy the desktop site address. onCreate checks
 * three text views, shows the USER_ACCOUNT setting, and routes taps from all three views to
 * onClick. The copy view puts a fixed address on the clipboard and confirms it with a toast.
 * Tapping the account or its label opens UserEditActivity.
 */
package com.zz.studyroom.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.viewbinding.ActPcUrlBinding;

/**
 * 电脑端地址
 */
public class PCUrlAct extends BaseActivity implements View.OnClickListener {


    public ActPcUrlBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_pc_url, null, false);
        int id = R.id.tv_account;

        TextView tv_account = (TextView) ViewFinder.findChildViewById(id, view);
        // Each id assignment comes before its lookup, so the exception at the end can name the
        // view that was not found.
        if (tv_account != null) {

            id = R.id.tv_account_label;
            TextView tv_account_label = (TextView) ViewFinder.findChildViewById(id, view);
            if (tv_account_label != null) {

                id = R.id.tv_copy;
                TextView tv_copy = (TextView) ViewFinder.findChildViewById(id, view);
                if (tv_copy != null) {

                    LinearLayout linearLayout = (LinearLayout) view;
                    binding = new ActPcUrlBinding(linearLayout, tv_account, tv_account_label, tv_copy);
                    setContentView(linearLayout);
                    initTitleBar("电脑端网址");
                    String account = StudyRoomHelper.getStringSetting("USER_ACCOUNT", "");
                    binding.firstView.setText(account);
                    binding.thirdView.setOnClickListener(this);
                    binding.secondView.setOnClickListener(this);
                    binding.firstView.setOnClickListener(this);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_copy) {

            // A clipboard failure is printed and reported with a failure toast, so a tap never
            // ends the screen.
            try {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData plipData = ClipData.newPlainText("Label", "http://desktop.example");
                cmb.setPrimaryClip(plipData);
                StudyRoomHelper.showLongToast(this, "已复制：http://desktop.example");
            } catch (Exception e) {
                e.printStackTrace();
                StudyRoomHelper.showLongToast(this, "复制失败");
            }


        } else if (viewId == R.id.tv_account_label || viewId == R.id.tv_account) {

            // Label and value open the same edit screen, with no extras.
            StudyRoomHelper.startActivityFromContext(this, UserEditActivity.class, null);

        }
    }
}
