/*
 * Shows a permission guide screen whose buttons and underlined links send the user to the phone
 * manager, to the app's system permission page, or to two in-app help pages. onCreateView inflates
 * the layout, requires four child views and registers this fragment as the one click listener for
 * all of them. onClick then routes each tap by view id. The binding object is filled by hand from
 * the views found, and onCreateView returns its root.
 */
package com.zz.studyroom.fragment;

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
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;

import com.zz.studyroom.base.BaseFragment;
import app.viewbinding.ActLockBgSettingBinding;
import views.ViewFinder;

public class PermissionOppoFragment extends BaseFragment implements View.OnClickListener {
  public ActLockBgSettingBinding binding;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = getLayoutInflater().inflate(R.layout.frag_permission_oppo, null, false);
    // id is reassigned before each lookup so that, if a lookup returns null, the exception at the
    // end names the resource of the missing view; with no tv_to_page, for example, the message
    // ends with that id's resource name.
    int id = R.id.btn_phone_manager;
    Button btnPhoneManager = (Button) ViewFinder.findChildViewById(id, view);
    if (btnPhoneManager != null) {
      id = R.id.btn_to_setting;
      Button btnToSetting = (Button) ViewFinder.findChildViewById(id, view);
      if (btnToSetting != null) {
        id = R.id.tv_to_page;
        TextView tvToPage = (TextView) ViewFinder.findChildViewById(id, view);
        if (tvToPage != null) {
          id = R.id.tv_to_page_frozen;
          TextView tvToPageFrozen = (TextView) ViewFinder.findChildViewById(id, view);
          if (tvToPageFrozen != null) {
            // Reached only when all four views exist; the phone-manager button gets its listener
            // directly and is not kept in the binding.
            binding = new ActLockBgSettingBinding();
            // The layout root must be a ScrollView, otherwise this cast throws ClassCastException.
            binding.rootView = (ScrollView) view;
            binding.toSettingButton = btnToSetting;
            binding.toPageText = tvToPage;
            binding.toPageFrozenText = tvToPageFrozen;
            btnPhoneManager.setOnClickListener(PermissionOppoFragment.this);
            ((Button) binding.toSettingButton).setOnClickListener(PermissionOppoFragment.this);
            ((TextView) binding.toPageText).setOnClickListener(PermissionOppoFragment.this);
            ((TextView) binding.toPageText).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((TextView) binding.toPageFrozenText).setOnClickListener(PermissionOppoFragment.this);
            ((TextView) binding.toPageFrozenText).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            return (ScrollView) binding.rootView;
          }
        }
      }
    }
    // Any missing required view ends here instead of returning a partly wired layout.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public final void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_phone_manager) {
      CommonUtils.openPhoneManager(getActivity());
    }
    else if (id == R.id.btn_to_setting) {
      // Opening the permission screen can throw on some devices; the catch keeps the fragment
      // running and tells the user to reach settings by hand.
      try {
        XXPermissions.startPermissionActivity(getContext());
      }
      catch (Exception e) {
        e.printStackTrace();
        AppUtils.showLongToast(getContext(), "不能直接跳转到设置页，请从手机桌面点击【设置】或【手机管家】进入");
      }
    }
    else if (id == R.id.tv_to_page) {
      // PageActivity picks its content from the PAGE_STR_ID string; the two links differ only in
      // that value.
      Bundle bundle = TextHelper.createStringBundle("PAGE_STR_ID", "permission_oppo");
      AppUtils.startActivityFromContext(getContext(), PageActivity.class, bundle);
    }
    else if (id == R.id.tv_to_page_frozen) {
      Bundle bundle = TextHelper.createStringBundle("PAGE_STR_ID", "permission_oppo_frozen");
      AppUtils.startActivityFromContext(getContext(), PageActivity.class, bundle);
    }
  }
}
