/*
 * Acts as a menu screen for whitelist-related settings, with four rows that each open a screen or
 * a system request. onCreate inflates the layout, checks that every row exists and throws with the
 * missing view's resource name otherwise. It then stores the rows in a binding and sends all four
 * clicks to onClick, which dispatches by view ID. Closing the screen posts a
 * LockMoreDialogUpdateEvent every time, whatever the user did.
 */
package com.zz.studyroom.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.fenvevex.event.LockMoreDialogUpdateEvent;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.viewbinding.ActLockBgSettingBinding;

import org.greenrobot.eventbus.EventBus;

public class LockWhiteListAct extends BaseActivity implements View.OnClickListener {
    public ActLockBgSettingBinding viewHolder;
    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        // Opens the whitelist management screen with no bundle.
        if(viewId == R.id.layout_setting){//白名单应用
            StudyRoomHelper.startActivityWithBundle(LockWhiteListAct.this, LockWhiteListManageAct.class,null);
        }else if(viewId == R.id.ll_go_settings){
            StudyRoomHelper.startActivityWithBundle(LockWhiteListAct.this,
                    SettingTipsActivity.class,null);
        }else if(viewId == R.id.ll_ignore_battery){//加入电池优化的白名单
            // isIgnoringBatteryOptimizations needs API 23, and startActivity throws if no activity
            // handles the request; any exception is printed and its message is shown as a toast.
            try {
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                boolean hasIgnored = pm.isIgnoringBatteryOptimizations(getPackageName());
                if (!hasIgnored) {
                    // The system request needs a "package:" URI that names this app.
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                } else {
                    // If the app is already exempt, no request is made; a toast is the only
                    // feedback.
                    StudyRoomHelper.showLongToast(LockWhiteListAct.this,"已加入电池优化的白名单");
                }
            } catch (Exception e) {
                e.printStackTrace();
                StudyRoomHelper.showLongToast(LockWhiteListAct.this,e.getMessage());
            }
        }
        else if(viewId == R.id.ll_lock_app){
            StudyRoomHelper.startActivityFromContext(LockWhiteListAct.this,
                    TipsLockAppAct.class,null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.act_lock_white_list, null, false);
        // viewId tracks the current lookup so the exception at the end names the view that was not
        // found.
        int viewId = R.id.layout_setting;
        RelativeLayout layoutSetting = (RelativeLayout) ViewFinder.findChildViewById(viewId,
                rootView);
        if (layoutSetting != null) {
            viewId = R.id.ll_go_settings;
            LinearLayout llGoSettings = (LinearLayout) ViewFinder.findChildViewById(viewId,
                    rootView);
            if (llGoSettings != null) {
                viewId = R.id.ll_ignore_battery;
                LinearLayout llIgnoreBattery = (LinearLayout) ViewFinder.findChildViewById(viewId,
                        rootView);
                if (llIgnoreBattery != null) {
                    viewId = R.id.ll_lock_app;
                    LinearLayout llLockApp = (LinearLayout) ViewFinder.findChildViewById(viewId,
                            rootView);
                    if (llLockApp != null) {
                        LinearLayout rootLayout = (LinearLayout) rootView;
                        // The binding takes the root and then the four rows in this order.
                        viewHolder = new ActLockBgSettingBinding(
                                rootLayout, layoutSetting,
                                llGoSettings, llIgnoreBattery,
                                llLockApp);
                        setContentView(rootLayout);

                        initTitleBar("白名单应用");
                        ((RelativeLayout) viewHolder.layoutSetting).setOnClickListener(this);
                        ((LinearLayout) viewHolder.llGoSettings).setOnClickListener(this);
                        ((LinearLayout) viewHolder.llIgnoreBattery).setOnClickListener(this);
                        ((LinearLayout) viewHolder.llLockApp).setOnClickListener(this);
                        // Returning here skips the exception, which is reached only when a lookup
                        // returned null.
                        return;
                    }
                }
            }
        }
        String str = "Missing required view with ID: ";
        throw new NullPointerException(
                str.concat(
                        rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy on every close, whether or not a setting changed.
        EventBus.getDefault().post(new LockMoreDialogUpdateEvent());
    }
}
