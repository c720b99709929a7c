/*
 * Shows a guide for receiving push notifications, with a title and one guide fragment picked from
 * the device ROM checks. onCreate first requires the fl_container view in the inflated layout. On
 * a fresh start it adds the chosen fragment to that container. When the activity is recreated it
 * returns before the transaction.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.PermissionFragment;
import com.zz.studyroom.fragment.PermissionHuaweiFragment;
import com.zz.studyroom.fragment.PermissionPushFragment;
import com.zz.studyroom.fragment.VivoPermissionPushFragment;
import com.zz.studyroom.fragment.XiaomiPermissionFragment;
import com.zz.studyroom.utils.CommonUtils;

import com.zz.studyroom.base.BaseFragment;

public class SettingPushTipsActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Reads the view ID and does nothing with it, so clicks have no effect.
        v.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.act_setting_push_tips, null, false);
        // Only fl_container is checked; a missing container throws the exception in the else
        // branch.
        if (((FrameLayout) ViewFinder.findChildViewById(R.id.fl_container, view)) != null) {
            setContentView(view);

            initTitleBar("收不到推送提醒？");
            // On recreation the fragment manager restores the fragment added earlier, so adding
            // another here would put a second one in the container.
            if (savedInstanceState != null) {
                return;
            }
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Pick the guide fragment matching the device's ROM
            BaseFragment fragment = null;
            // The checks are independent ifs, so a later match overwrites an earlier one: MIUI
            // wins over VIVO, then Oppo, FLYME and EMUI. When none match, the default is
            // PermissionFragment.
            if (CommonUtils.isEmui()) {
                fragment = new PermissionHuaweiFragment();
            }
            if (CommonUtils.isRom("FLYME")) {
                fragment = new PermissionFragment();
            }
            if (CommonUtils.isOppo()) {
                fragment = new PermissionPushFragment();
            }
            if (CommonUtils.isRom("VIVO")) {
                fragment = new VivoPermissionPushFragment();
            }
            if (CommonUtils.isMiui()) {
                fragment = new XiaomiPermissionFragment();
            }
            if (fragment == null) {
                fragment = new PermissionFragment();
            }
            ft.add(R.id.fl_container, fragment, null);
            // The fragment is added and shown in one transaction.
            ft.show(fragment);
            ft.commit();
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fl_container)));
        }
    }
}
