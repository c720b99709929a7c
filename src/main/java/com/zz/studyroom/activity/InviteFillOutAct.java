/*
 * Shows a screen where a logged-in user enters an invite code and sends it to the server, with the
 * window flagged secure. onCreate inflates the layout and checks each required child view in turn.
 * If all are present it builds the binding, sets the content and title, and listens for taps on
 * the update row. Otherwise it throws, naming the first view it could not find. onClick validates
 * login and input, then enqueues the request, whose result goes to TypedApiCallback with this
 * activity.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.viewbinding.ActInviteFillOutBinding;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Invite;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.InviteApi;

import layouts.LayoutUtils;

import views.ViewFinder;

public class InviteFillOutAct extends BaseActivity implements View.OnClickListener {
    public ActInviteFillOutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置防录屏属性
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        View rootView = getLayoutInflater().inflate(R.layout.act_invite_fill_out, null, false);
        // id always holds the view currently being looked up, so if a lookup fails the exception
        // below can name that view.
        int id = R.id.edit_invite_code;
        EditText editInviteCode = (EditText) ViewFinder.findChildView(id, rootView);
        if (editInviteCode != null) {
            id = R.id.layout_top;
            View layoutTop = ViewFinder.findChildView(id, rootView);
            if (layoutTop != null) {
                LayoutUtils.bind(layoutTop);
                id = R.id.layout_update;
                RelativeLayout layoutUpdate = (RelativeLayout) ViewFinder.findChildView(id, rootView);
                if (layoutUpdate != null) {
                    id = R.id.pb_loading;
                    // The progress bar and text view are only checked for presence; they are not
                    // passed into the binding.
                    if ((ProgressBar) ViewFinder.findChildView(id, rootView) != null) {
                        id = R.id.tv_update;
                        if ((TextView) ViewFinder.findChildView(id, rootView) != null) {
                            LinearLayout root = (LinearLayout) rootView;
                            binding = new ActInviteFillOutBinding(root, editInviteCode, layoutUpdate, 8);
                            setContentView(root);
                            initTitleBar("填写邀请码");
                            ((RelativeLayout) binding.layoutUpdate).setOnClickListener(this);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id is still that view's id, so the message
        // names the first missing one.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_update) {
            if (AppUtils.isUserLoggedIn()) {
                // The blank check runs on the raw text while the value sent below is trimmed, so
                // an input such as "  abc " passes and is sent as "abc".
                if (AppUtils.isNullOrBlankText(((EditText) binding.editInviteCode).getText().toString())) {
                    AppUtils.showShortToast(this, "请填写邀请码");
                } else {
                    // The request body holds the current user id and the trimmed code, and the
                    // signature is built from that same Invite object.
                    InviteApi inviteApi = ApiHolder.apiFactory.retrofit.create(InviteApi.class);
                    Invite invite = new Invite();
                    invite.setUserID(AppUtils.getUserId());
                    invite.setInviterUserID(((EditText) binding.editInviteCode).getText().toString().trim());
                    RequestMsg requestMsg = new RequestMsg();
                    requestMsg.setData(invite);
                    inviteApi.addInvite(
                            CommonUtils.buildSign(invite),
                            requestMsg
                    ).enqueue(new TypedApiCallback(7, this));
                }
            } else {
                // A user who is not logged in gets a toast and is sent to the login screen; no
                // request is made.
                AppUtils.showShortToast(this, "请先登录");
                AppUtils.startActivityWithBundle(this, LoginActivity.class, null);
            }
        }
    }
}
