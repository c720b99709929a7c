/*
 * Shows whether the overlay (draw over other apps) and usage-access permissions are granted, and
 * offers buttons that open the matching system settings pages. onCreate binds five required views,
 * writes each status label and shows the tips text only when both permissions are granted. Each
 * button starts a settings screen with startActivityForResult, using request code 1 for the
 * overlay page and 2 for usage access. onActivityResult re-checks the permission behind that code,
 * toasts the outcome and recomputes the tips visibility, using the binding set in onCreate.
 */
package com.zz.studyroom.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;

import bindings.ActLockPermissionBinding;

import views.ViewFinder;

public class LockPermissionAct extends BaseActivity implements View.OnClickListener {

    public ActLockPermissionBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_lock_permission, null, false);
        // 依次查找布局中的必需控件，缺少任一控件时抛出异常
        int missingId = R.id.btn_to_float_window_settings;
        // missingId tracks the view being looked up, so a break leaves it on the first absent id
        // for the exception message after the block.
        bindViews:
        {
            Button btnToFloatWindowSettings = (Button) ViewFinder.findChildViewById(missingId, view);
            if (btnToFloatWindowSettings == null) break bindViews;
            missingId = R.id.btn_to_usage_stats_settings;
            Button btnToUsageStatsSettings = (Button) ViewFinder.findChildViewById(missingId, view);
            if (btnToUsageStatsSettings == null) break bindViews;
            missingId = R.id.tv_float_window;
            TextView tvFloatWindow = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvFloatWindow == null) break bindViews;
            missingId = R.id.tv_tips;
            TextView tvTips = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvTips == null) break bindViews;
            missingId = R.id.tv_usage_stats;
            TextView tvUsageStats = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (tvUsageStats == null) break bindViews;

            // Assumes the layout's root is a LinearLayout; any other root type would fail this
            // cast.
            LinearLayout root = (LinearLayout) view;
            binding = new ActLockPermissionBinding(root, btnToFloatWindowSettings, btnToUsageStatsSettings,
                    tvFloatWindow, tvTips, tvUsageStats);
            setContentView(root);
            initTitleBar("权限设置");

            ((Button) binding.btnToFloatWindowSettings).setOnClickListener(this); // 悬浮窗设置
            ((Button) binding.btnToUsageStatsSettings).setOnClickListener(this); // 使用情况访问权限

            // Each label is set from the live permission state when the screen is created.
            if (Settings.canDrawOverlays(this)){
                ((TextView) binding.tvFloatWindow).setText("悬浮窗  （已开启）");
            }else {
                ((TextView) binding.tvFloatWindow).setText("悬浮窗  （未开启）");
            }
            if (CommonUtils.hasUsageStatsPermission(this)){
                ((TextView) binding.tvUsageStats).setText("使用情况访问  （已开启）");
            }else {
                ((TextView) binding.tvUsageStats).setText("使用情况访问  （未开启）");
            }

            // The tips text appears only when both permissions are granted; if either is missing
            // it is hidden.
            if (Settings.canDrawOverlays(this) && CommonUtils.hasUsageStatsPermission(this)) {
                ((TextView) binding.tvTips).setVisibility(View.VISIBLE);
            }else {
                ((TextView) binding.tvTips).setVisibility(View.GONE);
            }
            return;
        }
        // Reached only through a break; getResourceName turns the missing id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped button's id; any other id does nothing.
        if (v.getId() == R.id.btn_to_float_window_settings) {
            // 跳转到悬浮窗权限设置
            try {
                // The package URI makes the overlay settings page open on this app's own entry.
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                // Request code 1 tells onActivityResult to re-check the overlay permission.
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                AppUtils.showLongToast(this, "跳转失败，请手动在应用设置中开启");
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.btn_to_usage_stats_settings) {
            // 提示用户需要允许应用访问使用情况
            PackageManager packageManager = getPackageManager();
            // Stays null if the package lookup fails, which selects the fixed fallback name below.
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo(
                        getApplicationInfo().packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String appName = applicationInfo != null ? (String) packageManager.getApplicationLabel(applicationInfo) : "清单自习室";
            // The toast names the app because the usage-access settings page is a list of apps the
            // user must search; the page is then started with request code 2, outside any try
            // block.
            AppUtils.showLongToast(this, "找到 [ " + appName + " ] 允许使用情况访问");
            // 跳转应用使用情况访问页面
            startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 2);
        }
    }

    /**
     * resultCode and data are ignored; the outcome is judged only by querying each permission
     * again.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 用户从权限设置页面返回，检查权限是否已授予
        if (requestCode == 1) {
            // On failure the label is left as it was, so it changes only on success.
            if (!Settings.canDrawOverlays(this)) {
                AppUtils.showLongToast(this, "权限授予失败，无法开启悬浮窗");
            } else {
                AppUtils.showLongToast(this, "悬浮窗权限授予成功");
                ((TextView) binding.tvFloatWindow).setText("悬浮窗  （已开启）");
            }
        }
        // 用户从权限设置页面返回，检查权限是否已授予
        if (requestCode == 2) {
            // As with the overlay check, only a successful check rewrites the status label.
            if (CommonUtils.hasUsageStatsPermission(this)) {
                AppUtils.showLongToast(this, "使用情况访问权限授予成功");
                ((TextView) binding.tvUsageStats).setText("使用情况访问  （已开启）");
            } else {
                AppUtils.showLongToast(this, "权限授予失败，无法获取使用情况访问权限");
            }
        }
        // Runs for every request code, so the tips text is recomputed from both permissions
        // whichever screen returned.
        if (Settings.canDrawOverlays(this) && CommonUtils.hasUsageStatsPermission(this)) {
            ((TextView) binding.tvTips).setVisibility(View.VISIBLE);
        }else {
            ((TextView) binding.tvTips).setVisibility(View.GONE);
        }
    }
}
