/*
 * Shows a page with two buttons that send the user either to the phone manager or to this app's
 * permission settings. onCreateView inflates the layout, checks that both buttons exist, wraps
 * them in a binding and routes both clicks to onClick, which tells them apart by view ID.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import com.hjq.permissions.XXPermissions;
import com.zz.studyroom.R;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import com.zz.studyroom.base.BaseFragment;
import app.viewbinding.ActInviteFillOutBinding;
import views.ViewFinder;

/**
 * 魅族专有的Fragment
 */
public class PermissionFragment extends BaseFragment implements View.OnClickListener {

    public ActInviteFillOutBinding binding;

    public PermissionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = getLayoutInflater().inflate(R.layout.frag_permission_meizu, null, false);
        // view_id holds the ID currently being looked up, so when a lookup fails the exception
        // below names exactly the view that was not found.
        int view_id = R.id.btn_phone_manager;
        Button btnPhoneManager = (Button) ViewFinder.findChildView(view_id, rootView);
        if (btnPhoneManager != null) {
            view_id = R.id.btn_to_setting;
            Button btnToSetting = (Button) ViewFinder.findChildView(view_id, rootView);
            if (btnToSetting != null) {
                // The layout root is cast to ScrollView, so the layout must have a ScrollView as
                // its root element.
                binding = new ActInviteFillOutBinding((ScrollView) rootView,
                        btnPhoneManager, btnToSetting);
                btnPhoneManager.setOnClickListener(this);
                ((Button) binding.secondButton).setOnClickListener(this);
                return (ScrollView) binding.root;
            }
        }
        String missing_id = rootView.getResources().getResourceName(view_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing_id));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_phone_manager) {
            CommonUtils.openPhoneManager(getActivity());

        } else if (id == R.id.btn_to_setting) {
            // Opening the settings screen can throw on some devices; the catch prints the stack
            // trace and shows a long toast telling the user to reach the settings by hand.
            try {
                // 跳转到应用权限设置页（PermissionSetting）
                XXPermissions.startPermissionActivity(getContext());
            } catch (Exception e) {
                e.printStackTrace();
                StudyRoomHelper.showLongToast(getContext(), "不能直接跳转到设置页，请从手机桌面点击【设置】或【手机管家】进入");
            }
        }
    }
}
