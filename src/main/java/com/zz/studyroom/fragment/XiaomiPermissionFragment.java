/*
 * Guides the user to several system settings through six controls. They open the phone manager,
 * the app's permission page, and the battery optimization exemption request, and three of them
 * open in-app help pages. onCreateView inflates frag_permission_xiaomi and fails fast if any of
 * the six controls is missing. It then builds the binding holder and makes this fragment the click
 * listener of all six, and onClick dispatches on the clicked id.
 */
package com.zz.studyroom.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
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
import permissionbinding.XiaomiPermissionBinding;
import views.ViewFinder;

public class XiaomiPermissionFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Built in onCreateView only after all six lookups succeed, so it never holds a null control;
     * it stays null until then.
     */
    public XiaomiPermissionBinding binding;

    @Override
    public final void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btn_phone_manager) {
            // Unlike the other branches that open system pages, this one shows no hint toast.
            AppUtils.openPhoneManager(getActivity());
        } else if (id == R.id.btn_to_setting_1) {
            try {
                // If the permission page cannot be opened, the trace is printed and a toast tells
                // the user to switch to the home screen and open settings manually.
                XXPermissions.startPermissionActivity(getContext());
                CommonUtils.showToast(getContext(), "点击【权限管理】，在页面底部可找到【后台弹出窗口】");
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.showToast(getContext(), "不能直接跳转到设置页，切换到手机桌面，点击【设置】或【手机管家】进入");
            }
        } else if (id == R.id.btn_to_setting) {
            // This toast is shown before the check, so it appears even when the app is already
            // exempt or the lookup fails.
            showToast("改为选中【无限制】");
            Context context = getActivity();
            try {
                // isIgnoringBatteryOptimizations needs API 23 or later; any exception here, such
                // as a null activity or no screen for the intent, is caught and its message
                // toasted.
                PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
                if (!pm.isIgnoringBatteryOptimizations(context.getPackageName())) {         //判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
                    // This action with a package: URI asks the system to show its exemption dialog
                    // for this app, and the manifest must declare
                    // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS for it.
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    startActivity(intent);
                } else {
                    // Already exempt: only a toast appears and no screen opens.
                    CommonUtils.showToast(context, "已加入电池优化的白名单");
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.showToast(context, e.getMessage());
            }
        } else if(id == R.id.tv_to_page) {
            // The three help links differ only in the page key sent to PageActivity under
            // PAGE_STR_ID.
            Bundle data = TextHelper.createStringBundle("PAGE_STR_ID", "permission_xiaomi_auto_start");
            CommonUtils.startActivity(getContext(), PageActivity.class, data);
        } else if(id == R.id.tv_to_page_background_start) {
            final Bundle data = TextHelper.createStringBundle("PAGE_STR_ID", "permission_xiaomi_background_start");
            CommonUtils.startActivity(getContext(), PageActivity.class, data);
        } else if(id == R.id.tv_to_page_battery) {
            final Bundle data = TextHelper.createStringBundle("PAGE_STR_ID", "permission_xiaomi_battery");
            CommonUtils.startActivity(getContext(), PageActivity.class, data);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and without attaching; the inflater and container arguments go
        // unused.
        View view = getLayoutInflater().inflate(R.layout.frag_permission_xiaomi, null, false);
        int id;
        // id tracks the lookup in progress so the exception below can name whichever control was
        // missing.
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

            id = R.id.btn_to_setting_1;
            Button btnToSetting_1 = (Button) ViewFinder.findChildViewById(id, view);
            if (btnToSetting_1 == null) {
                break missingView;
            }

            id = R.id.tv_to_page;
            TextView tvToPage = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvToPage == null) {
                break missingView;
            }

            id = R.id.tv_to_page_background_start;
            TextView tvToPageBackgroundStart = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvToPageBackgroundStart == null) {
                break missingView;
            }

            id = R.id.tv_to_page_battery;
            TextView tvToPageBattery = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvToPageBattery == null) {
                break missingView;
            }

            // The layout root must be a ScrollView, otherwise this cast throws ClassCastException.
            ScrollView rootView = (ScrollView) view;

            // Constructor order is root, phone manager, setting, setting_1, then the three page
            // links; swapping two controls of the same type would still compile.
            binding = new XiaomiPermissionBinding(rootView, btnPhoneManager, btnToSetting, btnToSetting_1,
                    tvToPage, tvToPageBackgroundStart, tvToPageBattery);
            // The first listener is set through the local variable and the rest through binding
            // fields, but all six point to this fragment.
            btnPhoneManager.setOnClickListener(this);
            ((Button) binding.btnToSetting1).setOnClickListener(this);
            ((Button) binding.btnToSetting).setOnClickListener(this);
            ((TextView) binding.tvToPage).setOnClickListener(this);
            ((TextView) binding.tvToPageBackgroundStart).setOnClickListener(this);
            ((TextView) binding.tvToPageBattery).setOnClickListener(this);

            // Returns the same ScrollView that was inflated, now stored in binding.
            return binding.root;
        }
        // e.g. a missing tv_to_page_battery leaves id at R.id.tv_to_page_battery, and its full
        // package:type/entry name ends the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
