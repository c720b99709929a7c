/*
 * Shows a guide screen with two buttons that lead the user to system settings or to an in-app
 * settings tips screen. onCreateView inflates the layout, looks up both buttons, and throws
 * NullPointerException naming the first ID it cannot find. The buttons and the root are kept in a
 * MultiRoleHolder, and both buttons use this fragment as their click listener. onClick tells the
 * buttons apart by view ID.
 */
package com.zz.studyroom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import com.zz.studyroom.base.BaseFragment;
import app.holders.MultiRoleHolder;
import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.SettingTipsActivity;
import com.zz.studyroom.utils.StudyRoomHelper;

public class PermissionPushFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 声明ViewBinding对象
     */
    public MultiRoleHolder binding;


    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_to_setting) {  //OPPO 手机直接跳转到系统设置界面，跳转失败时提示用户手动进入
            Activity context = getActivity();
            // ACTION_SETTINGS opens the top-level system settings screen, not this app's own
            // settings page.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // startActivity can throw, for example ActivityNotFoundException when nothing handles
            // the intent; the catch turns that into a long toast telling the user to open settings
            // by hand.
            try {
                context.startActivity(intent);
            } catch (Exception ignore) {
                StudyRoomHelper.showLongToast(context, "不能直接跳转到设置页，请从手机桌面点击【设置】或【手机管家】进入");
                ignore.printStackTrace();
            }
        } else if (id == R.id.btn_to_settings_permission_act) {
            // A null bundle starts SettingTipsActivity with no extras.
            StudyRoomHelper.startActivityWithBundle(getActivity(), SettingTipsActivity.class, null);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container passed in is not used for layout
        // parameters.
        View viewAppStoreMain = getLayoutInflater().inflate(R.layout.frag_permission_push_oppo, null, false);
        // Holds the ID currently being looked up, so the exception at the end names the first
        // button that was not found.
        int viewAppStoreMainId = R.id.btn_to_setting;
        Button viewAppStoreMain_btnToSetting = (Button) ViewFinder.findChildViewById(viewAppStoreMainId, viewAppStoreMain);
        if (viewAppStoreMain_btnToSetting != null) {
            viewAppStoreMainId = R.id.btn_to_settings_permission_act;
            Button viewAppStoreMain_btnToSettingsPermissionAct = (Button) ViewFinder.findChildViewById(viewAppStoreMainId, viewAppStoreMain);
            if (viewAppStoreMain_btnToSettingsPermissionAct != null) {
                // The layout root must be a ScrollView, or this cast throws ClassCastException.
                ScrollView viewAppStoreMainRoot = (ScrollView) viewAppStoreMain;
                binding = new MultiRoleHolder(viewAppStoreMainRoot
                        , viewAppStoreMain_btnToSetting, viewAppStoreMain_btnToSettingsPermissionAct);
                // Both buttons share this listener, and onClick separates them by their IDs.
                viewAppStoreMain_btnToSetting.setOnClickListener(this);
                ((Button) binding.secondary).setOnClickListener(this);
                return (ScrollView) binding.primary;
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full package, type
        // and entry name of the missing ID.
        String s = viewAppStoreMain.getResources().getResourceName(viewAppStoreMainId);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

}
