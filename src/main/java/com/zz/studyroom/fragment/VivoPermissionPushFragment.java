/*
 * Shows a layout with two required buttons that send the user to other screens. onCreateView looks
 * up each button in turn and throws a NullPointerException naming the first one that is missing.
 * It then wraps the root ScrollView and both buttons in a MultiTypeHolder and makes this fragment
 * their click listener. The first button opens the system settings screen and falls back to a long
 * toast if that fails. The second starts SettingTipsActivity with no bundle.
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

import com.zz.studyroom.R;
import com.zz.studyroom.activity.SettingTipsActivity;
import com.zz.studyroom.utils.StudyRoomHelper;

import com.zz.studyroom.base.BaseFragment;
import app.holders.MultiTypeHolder;
import views.ViewFinder;

public class VivoPermissionPushFragment extends BaseFragment implements View.OnClickListener {

    public MultiTypeHolder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.frag_permission_push_vivo, null, false);
        int id =R.id.btn_to_setting;
        Button btnToSetting = (Button) ViewFinder.find(id, view);
        if (btnToSetting != null) {
            // id is reassigned before each lookup, so the exception below names the view that was
            // not found.
            id =R.id.btn_to_settings_permission_act;
            Button btnToSettingsPermissionAct = (Button) ViewFinder.find(id, view);
            if (btnToSettingsPermissionAct != null) {
                binding = new MultiTypeHolder((ScrollView) view, btnToSetting, btnToSettingsPermissionAct);

                btnToSetting.setOnClickListener(this);
                ((Button) binding.second).setOnClickListener(this);
                // binding.first holds the inflated ScrollView, which becomes the fragment's root
                // view.
                return (ScrollView) binding.first;
            }
            String name=view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        String name=view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_to_setting) {
              Activity activity = getActivity();
            // startActivity can throw, for example ActivityNotFoundException when nothing handles
            // the settings action. The catch turns that into a toast telling the user to open
            // settings themselves.
            try {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                activity.startActivity(intent);
            } catch (Exception e) {
                StudyRoomHelper.showLongToast(activity,"不能直接跳转到设置页，请从手机桌面点击【设置】或【手机管家】进入");
                e.printStackTrace();
            }
        } else if (id == R.id.btn_to_settings_permission_act) {
            StudyRoomHelper.startActivityWithBundle(getActivity(), SettingTipsActivity.class, null);
        }

    }

}
