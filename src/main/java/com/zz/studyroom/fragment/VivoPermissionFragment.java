/*
 * Shows a scrolling help page with three controls. They open the phone manager, the app's
 * permission settings through XXPermissions, or an in-app help page. onCreateView inflates
 * frag_permission_vivo, requires each control to exist, and keeps the controls in a SharedViews
 * holder. It also makes this fragment their click listener, and onClick branches on the clicked
 * view's id.
 */
package com.zz.studyroom.fragment;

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
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;

import com.zz.studyroom.base.BaseFragment;
import binding.SharedViews;
import views.ViewFinder;

public class VivoPermissionFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView only after all three controls are found; it stays null before that
     * or when a control is missing.
     */
    public SharedViews binding;

    @Override
    public final void onClick(View v) {
        final int id = v.getId();
        // Each branch matches one id wired in onCreateView; any other id does nothing.
        if (id == R.id.btn_phone_manager) {
            AppUtils.openPhoneManager(getActivity());
            CommonUtils.showToast(getContext(), "允许自启动、关联启动");
        } else if (id == R.id.btn_to_setting) {
            // If opening the settings page throws, the trace is printed and a toast tells the user
            // to reach settings from the home screen instead.
            try {
                XXPermissions.startPermissionActivity(getContext());
                CommonUtils.showToast(getContext(), "点击【权限】，然后再点击【所有权限】");
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.showToast(getContext(), "不能直接跳转到设置页，请从手机桌面点击【设置】或【手机管家】进入");
            }
        } else if (id == R.id.tv_to_page) {
            // PageActivity receives the page key permission_vivo_battery under PAGE_STR_ID.
            Bundle data = TextHelper.createStringBundle("PAGE_STR_ID", "permission_vivo_battery");
            CommonUtils.startActivity(getContext(), PageActivity.class, data);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and without attaching; the inflater and container arguments are
        // not used.
        View view = getLayoutInflater().inflate(R.layout.frag_permission_vivo, null, false);
        int id;
        // id always holds the id being looked up, so a failed lookup can be named in the exception
        // below.
        id = R.id.btn_phone_manager;
        // A missing view leaves this block and ends in the exception below
        missingView:
        {
            Button btnPhoneManager = (Button) ViewFinder.findChildViewById(id, view);
            if (btnPhoneManager == null) {
                break missingView;
            }

            id = R.id.btn_to_setting;
            Button btnToSetting = (Button) ViewFinder.findChildViewById(id, view);
            if (btnToSetting == null) {
                break missingView;
            }

            id = R.id.tv_to_page;
            TextView tvToPage = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvToPage == null) {
                break missingView;
            }

            // The layout root must be a ScrollView, otherwise this cast throws ClassCastException.
            ScrollView rootView = (ScrollView) view;

            binding = new SharedViews();
            binding.root = rootView;
            // btnPhoneManager is not kept in binding; its listener is set through the local
            // variable.
            binding.primaryView = btnToSetting;
            binding.secondaryView = tvToPage;
            btnPhoneManager.setOnClickListener(this);
            ((Button) binding.primaryView).setOnClickListener(this);
            ((TextView) binding.secondaryView).setOnClickListener(this);

            return (ScrollView) binding.root;
        }
        // Reached only by a break; e.g. if btn_to_setting is missing, id is still
        // R.id.btn_to_setting and its resource name ends the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
