/*
 * Explains why an app list may be empty and offers two ways out. After requiring a banner, two
 * buttons and a tips row, it fills the banner with four example screenshots. It routes clicks by
 * resource ID: one button opens a self-management page, the other opens the system permission
 * settings through XXPermissions with a toast fallback, and the tips row opens an explanatory
 * dialog.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.viewbinding.ActLockBgSettingBinding;

import com.hjq.permissions.XXPermissions;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.InfoBean;
import com.zz.studyroom.dialog.PermissionUsageTipsDialog;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.view.BannerView;

import java.util.ArrayList;

import views.ViewFinder;

public class UsagePermissionActivity extends BaseActivity implements View.OnClickListener {

    public ActLockBgSettingBinding binding;
    public BannerView bannerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_usage_permission, null, false);
        // The lookups run in order, and missingId always names the current one, so whichever view
        // is first found absent is reported by the throw at the end.
        int missingId = R.id.bannerView;
        BannerView banner = (BannerView) ViewFinder.findChildViewById(missingId, view);
        if (banner != null) {
            missingId = R.id.btn_to_self_manage;
            Button btnToSelfManage = (Button) ViewFinder.findChildViewById(missingId, view);
            if (btnToSelfManage != null) {
                missingId = R.id.btn_to_setting;
                Button btnToSetting = (Button) ViewFinder.findChildViewById(missingId, view);
                if (btnToSetting != null) {
                    missingId = R.id.ll_tips;
                    LinearLayout llTips = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                    if (llTips != null) {
                        LinearLayout root = (LinearLayout) view;
                        // Slot order here is banner, self-manage button, settings button, tips
                        // row, matching first through fourth below.
                        binding = new ActLockBgSettingBinding(root, banner, btnToSelfManage, btnToSetting, llTips);
                        setContentView(root);
                        initTitleBar("白名单应用列表为空？");

                        bannerView = (BannerView) binding.first;

                        // The banner shows the images in the order they are added to this list, so
                        // the second numbered screenshot comes before the first.
                        ArrayList<InfoBean> infoBeanList = new ArrayList<>();

                        InfoBean infoBean2 = new InfoBean();
                        infoBean2.setHeadImgList("http://images.example/tips_permission_usage_vivo_2.jpg");
                        infoBean2.setTitle("");

                        InfoBean infoBean1 = new InfoBean();
                        infoBean1.setHeadImgList("http://images.example/tips_permission_usage_vivo_1.jpg");
                        infoBean1.setTitle("");

                        InfoBean infoBean3 = new InfoBean();
                        infoBean3.setHeadImgList("http://images.example/tips_permission_usage_oppo_1.png");
                        infoBean3.setTitle("");

                        InfoBean infoBean4 = new InfoBean();
                        infoBean4.setHeadImgList("http://images.example/tips_permission_usage_oppo_2.png");
                        infoBean4.setTitle("");

                        infoBeanList.add(infoBean2);
                        infoBeanList.add(infoBean1);
                        infoBeanList.add(infoBean3);
                        infoBeanList.add(infoBean4);
                        // The list is handed over only after all four entries are added.
                        bannerView.setInfoBeanList(infoBeanList);

                        ((Button) binding.third).setOnClickListener(this);
                        ((Button) binding.second).setOnClickListener(this);
                        ((LinearLayout) binding.fourth).setOnClickListener(this);
                        // Reached only when all four views were found.
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched against resource IDs rather than the bound views, so the same three
        // listeners set in onCreate are routed here.
        int id = view.getId();
        if (id == R.id.btn_to_self_manage) {
            CommonUtils.openSelfManage(this);
        } else if (id == R.id.btn_to_setting) {
            // 前往系统权限设置页面
            try {
                // If no settings page can be opened, the exception is logged and a long toast
                // tells the user to open the settings app by hand instead.
                XXPermissions.startPermissionActivity(this);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showLongToast(this, "不能直接跳转到设置页，请从手机桌面点击【设置】或【手机管家】进入");
            }
        } else if (id == R.id.ll_tips) {
            // The dialog gets this activity as its context and is shown at once.
            new PermissionUsageTipsDialog(UsagePermissionActivity.this).show();
        }
    }
}
