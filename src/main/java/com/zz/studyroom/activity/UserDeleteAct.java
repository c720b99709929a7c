/*
 * Account deletion screen: it requires one delete row, binds it with the root, and sets the title.
 * A tap on that row opens a confirmation dialog whose confirm action is handled by a
 * SharedClickListener tied to this activity.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.SharedClickListener;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.AppUtils;

import app.handlers.MultiActionHandler;

import views.ViewFinder;

/**
 * 删除账号
 */
public class UserDeleteAct extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;
    public MultiActionHandler binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_user_delete, null, false);
        int rlDeleteId = R.id.rl_delete;
        // This is the only required view, so it alone can trigger the missing-view exception.
        RelativeLayout rlDelete = (RelativeLayout) ViewFinder.findChildViewById(rlDeleteId, view);
        if (rlDelete == null) {
            String resourceName = view.getResources().getResourceName(rlDeleteId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout root = (LinearLayout) view;
        binding = new MultiActionHandler(root, rlDelete, 18);
        setContentView(root);
        initTitleBar("注销账号");

        ((RelativeLayout) binding.target).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Other IDs are ignored, and only the delete row opens the confirmation.
        if (id != R.id.rl_delete) return;

        // The message asks whether to delete the account, and the confirm button reads "注销".
        AppUtils.showSimpleConfirmDialog(this, new SharedClickListener(28, this), "确认是否注销账号？", "注销");
    }
}
