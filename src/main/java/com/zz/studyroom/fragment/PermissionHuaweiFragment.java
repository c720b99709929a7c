/*
 * Shows a help screen whose buttons open the phone's manager app or the system permission
 * settings, plus a link to a help page. onCreateView finds three required views, wraps them in a
 * binding and sends their clicks to onClick, which branches on the clicked view's ID.
 */
package com.zz.studyroom.fragment;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hjq.permissions.XXPermissions;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PageActivity;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import com.zz.studyroom.base.BaseFragment;
import app.viewbinding.ActTaskGroupEditBinding;
import views.ViewFinder;

@SuppressLint("NonConstantResourceId")
public class PermissionHuaweiFragment extends BaseFragment implements View.OnClickListener {


    public ActTaskGroupEditBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the layout's root must be a ScrollView, because it is cast to
        // one below.
        View root = getLayoutInflater().inflate(R.layout.frag_permission_huawei, null, false);

        // id always holds the view being looked up, so when a view is missing the exception below
        // names that view.
        int id = R.id.btn_phone_manager;
        Button btnPhoneManager = (Button) ViewFinder.findChildViewById(id, root);
        if (btnPhoneManager != null) {
            id = R.id.btn_to_setting;
            Button btnToSetting = (Button) ViewFinder.findChildViewById(id, root);
            if (btnToSetting != null) {
                id = R.id.tv_to_page_up;
                TextView tvToPageUp = (TextView) ViewFinder.findChildViewById(id, root);
                if (tvToPageUp != null) {
                    binding = new ActTaskGroupEditBinding((ScrollView) root, btnPhoneManager, btnToSetting, tvToPageUp);
                    btnPhoneManager.setOnClickListener(this);
                    ((Button) binding.actionButton).setOnClickListener(this);
                    ((TextView) binding.linkText).setOnClickListener(this);
                    ((TextView) binding.linkText).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
                    ((TextView) binding.linkText).setOnClickListener(this);
                    return (ScrollView) binding.root;
                }
            }
        }

        // Reached only when a lookup returned null; fails fast with the missing view's resource
        // name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_phone_manager) {
            CommonUtils.openPhoneManager(getActivity());
        } else if (viewId == R.id.btn_to_setting) {
            try {
                // The toast naming the battery-details and startup-management path shows only if
                // opening the settings did not throw.
                XXPermissions.startPermissionActivity(getContext());
                showToast("【耗电详情】-【启动管理】");
            } catch (Exception e){
                e.printStackTrace();
                StudyRoomHelper.showLongToast(getContext(), "不能直接跳转到设置页，请从手机桌面点击【设置】或【手机管家】进入");
            } 
        } else if (viewId == R.id.tv_to_page_up) {
            // Uses the PAGE_STR_ID key that PageFragment reads its page ID from.
            Bundle bundle = TextHelper.createStringBundle("PAGE_STR_ID", "permission_huawei");
            StudyRoomHelper.startActivityFromContext(getContext(), PageActivity.class, bundle);
        }
    }

}
