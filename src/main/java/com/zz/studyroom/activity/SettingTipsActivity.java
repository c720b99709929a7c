/*
 * Shows a guide for allowing auto-start and background running. It follows the same flow as
 * SettingPushTipsActivity, but its Oppo and VIVO fragments differ. The layout comes from
 * SettingTipsBinding, and nothing checks fl_container before the transaction uses it. On
 * recreation it returns early, so the restored fragment is not duplicated.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.viewbinding.SettingTipsBinding;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.PermissionFragment;
import com.zz.studyroom.fragment.PermissionHuaweiFragment;
import com.zz.studyroom.fragment.PermissionOppoFragment;
import com.zz.studyroom.fragment.VivoPermissionFragment;
import com.zz.studyroom.fragment.XiaomiPermissionFragment;
import com.zz.studyroom.utils.CommonUtils;

import com.zz.studyroom.base.BaseFragment;

public class SettingTipsActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Reads the view ID and ignores it, so clicks do nothing.
        v.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SettingTipsBinding.inflate(getLayoutInflater()).root);
        initTitleBar("允许自启动、允许后台运行");
        // The fragment manager restores the earlier fragment after recreation, so it is added only
        // on a fresh start.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Pick the guide fragment matching the device's ROM
        BaseFragment fragment = null;
        // Later matches overwrite earlier ones, giving the priority MIUI, VIVO, Oppo, FLYME, EMUI;
        // when nothing matches, PermissionFragment is used.
        if (CommonUtils.isEmui()) {
            fragment = new PermissionHuaweiFragment();
        }
        if (CommonUtils.isRom("FLYME")) {
            fragment = new PermissionFragment();
        }
        if (CommonUtils.isOppo()) {
            fragment = new PermissionOppoFragment();
        }
        if (CommonUtils.isRom("VIVO")) {
            fragment = new VivoPermissionFragment();
        }
        if (CommonUtils.isMiui()) {
            fragment = new XiaomiPermissionFragment();
        }
        if (fragment == null) {
            fragment = new PermissionFragment();
        }
        ft.add(R.id.fl_container, fragment, null);
        ft.show(fragment);
        ft.commit();
    }
}
