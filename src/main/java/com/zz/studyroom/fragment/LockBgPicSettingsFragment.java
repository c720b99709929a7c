/*
 * Builds and drives the lock-screen background settings page. It finds each view by ID, packs them
 * into a binding, and restores the stored choices: the background mode, the switch interval, the
 * fixed image and the network rule. Clicks then change those settings, and each change is written
 * back at once. The fragment registers with EventBus for its whole lifetime so that a picture
 * picked on the collection screen can set the fixed image.
 */
package com.zz.studyroom.fragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockBgCollectListAct;
import com.zz.studyroom.activity.SettingTipsActivity;
import com.zz.studyroom.activity.VipChargeActivity;
import com.fenvevex.event.LockBgCollectMoreEvent;
import com.fenvevex.event.LockBgCollectType;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.ThreadMode;

import com.zz.studyroom.base.BaseFragment;
import app.viewbinding.FragLockBgPicSettingsBinding;
import app.ui.MoreTimeDialog;

// 锁屏背景图片设置处理
public class LockBgPicSettingsFragment extends BaseFragment implements View.OnClickListener{

    public FragLockBgPicSettingsBinding binding;
    /**
     * Selected background mode, kept in sync with the LOCK_BG_COLLECT_SHOW_TYPE setting: 0 is loop
     * order, 1 is random and 2 is one fixed picture, as set by the three type buttons in onClick.
     */
    public int bgType = 0; // 背景图设置类型

   // Looks up a view of the layout; a missing one fails with its resource name
   private static View findRequiredView(int id, View rootView) {
      // Fails fast with the resource name, not a bare null, so a layout that lacks an expected ID
      // shows which one at inflation time.
      View view = views.ViewFinder.findChildViewById(id, rootView);
      if (view == null) {
         String resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      return view;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated with no parent and attachToRoot false; the root is cast to LinearLayout when the
      // binding is built, so the layout's root must be one.
      View rootView = getLayoutInflater().inflate(R.layout.frag_lock_bg_pic_settings,null,false);
      ExpandableLayout expandDifferent = (ExpandableLayout) findRequiredView(R.id.expandDifferent, rootView);
      ExpandableLayout expandFixedOne = (ExpandableLayout) findRequiredView(R.id.expandFixedOne, rootView);
      ExpandableLayout expandWhyVip = (ExpandableLayout) findRequiredView(R.id.expandWhyVip, rootView);
      ImageView ivFixedOneSelect = (ImageView) findRequiredView(R.id.iv_fixed_one_select, rootView);
      LinearLayout llBgCollect = (LinearLayout) findRequiredView(R.id.ll_bg_collect, rootView);
      LinearLayout llDifferent = (LinearLayout) findRequiredView(R.id.ll_different, rootView);
      // The result is not stored, but the lookup still makes inflation fail if this view is absent
      // from the layout.
      findRequiredView(R.id.ll_fixed_one_change_pic, rootView);
      LinearLayout llGoToVip = (LinearLayout) findRequiredView(R.id.ll_go_to_vip, rootView);
      LinearLayout llNetworkAll = (LinearLayout) findRequiredView(R.id.ll_network_all, rootView);
      LinearLayout llNetworkOnlyWifi = (LinearLayout) findRequiredView(R.id.ll_network_only_wifi, rootView);
      LinearLayout llSwitchBgInterval = (LinearLayout) findRequiredView(R.id.ll_switch_bg_interval, rootView);
      LinearLayout llWhyVip = (LinearLayout) findRequiredView(R.id.ll_why_vip, rootView);
      SimpleDraweeView svBgFixedOne = (SimpleDraweeView) findRequiredView(R.id.sv_bg_fixed_one, rootView);
      SwitchButton swNetworkAll = (SwitchButton) findRequiredView(R.id.sw_network_all, rootView);
      SwitchButton swNetworkOnlyWifi = (SwitchButton) findRequiredView(R.id.sw_network_only_wifi, rootView);
      TextView tvBgRandom = (TextView) findRequiredView(R.id.tv_bg_random, rootView);
      TextView tvFixedOne = (TextView) findRequiredView(R.id.tv_fixed_one, rootView);
      TextView tvFixedOneSelect = (TextView) findRequiredView(R.id.tv_fixed_one_select, rootView);
      TextView tvLoopOrder = (TextView) findRequiredView(R.id.tv_loop_order, rootView);
      TextView tvSwitchBgInterval = (TextView) findRequiredView(R.id.tv_switch_bg_interval, rootView);
      // The argument order must match the binding constructor's parameters; the casts above fix
      // each view's type.
      binding = new FragLockBgPicSettingsBinding((LinearLayout) rootView, expandDifferent, expandFixedOne,
              expandWhyVip, ivFixedOneSelect, llBgCollect, llDifferent, llGoToVip, llNetworkAll,
              llNetworkOnlyWifi, llSwitchBgInterval, llWhyVip, svBgFixedOne, swNetworkAll,
              swNetworkOnlyWifi, tvBgRandom, tvFixedOne, tvFixedOneSelect, tvLoopOrder,
              tvSwitchBgInterval);
      // VIP users never see the upgrade entry, and only non-VIP users get its click listener.
      if (StudyRoomHelper.isVipActive()){
         ((LinearLayout) binding.llGoToVip).setVisibility(View.GONE);
      }else {
         ((LinearLayout) binding.llGoToVip).setVisibility(View.VISIBLE);
         ((LinearLayout) binding.llGoToVip).setOnClickListener(this);
      }
      // Restores the saved mode before the type buttons are painted, so refreshTypeViews
      // highlights the stored choice. The default is 0, loop order.
      bgType = StudyRoomHelper.getIntSetting("LOCK_BG_COLLECT_SHOW_TYPE",0);
      refreshTypeViews();
      // Only mode 2 opens the fixed-picture panel. An unexpected stored value such as 3 leaves the
      // panel in its layout default, and no button is highlighted.
      if (bgType == 0 || bgType == 1){
         ((ExpandableLayout) binding.expandFixedOne).setExpanded(false,true);
      }else if (bgType == 2){
         ((ExpandableLayout) binding.expandFixedOne).setExpanded(true,true);
      }
      binding.tvLoopOrder.setOnClickListener(this);
      binding.tvBgRandom.setOnClickListener(this);
      binding.tvFixedOne.setOnClickListener(this);
      ((SimpleDraweeView) binding.svBgFixedOne).setOnClickListener(this);
      ((ImageView) binding.ivFixedOneSelect).setOnClickListener(this);
      binding.tvFixedOneSelect.setOnClickListener(this);
      ((LinearLayout) binding.llSwitchBgInterval).setOnClickListener(this);
      ((LinearLayout) binding.llBgCollect).setOnClickListener(this);
      // Minutes between background switches, 30 by default. With no saved value the label reads
      // "30" followed by the minutes suffix.
      int switchBgInterval = StudyRoomHelper.getIntSetting("LOCK_BG_SWITCH_INTERVAL",30);
      binding.tvSwitchBgInterval.setText(switchBgInterval+"分钟");

      // The stored path is relative; ImageUtils.getFullImageUrl turns it into the URL that the
      // drawee loads.
      String lockBgFixedUrl = StudyRoomHelper.getStringSetting("LOCK_BG_FIXED_ONE_URL","");
      SimpleDraweeView svFixedOneBg = (SimpleDraweeView) binding.svBgFixedOne;
      svFixedOneBg.setImageURI(ImageUtils.getFullImageUrl(lockBgFixedUrl));

      // Network rule: 0 means neither switch is on, 1 means any network and 2 means Wi-Fi only.
      // Both switches are cleared first, so at most one ends up checked. A value outside 0 to 2
      // leaves both off.
      int showType = StudyRoomHelper.getIntSetting("LOCK_BG_NETWORK_SHOW_TYPE",0);
      ((SwitchButton) binding.swNetworkAll).setChecked(false);
      ((SwitchButton) binding.swNetworkOnlyWifi).setChecked(false);
      switch (showType){
         case 0:
            break;
         case 1:
            ((SwitchButton) binding.swNetworkAll).setChecked(true);
            break;
         case 2:
            ((SwitchButton) binding.swNetworkOnlyWifi).setChecked(true);
            break;
      }

      ((LinearLayout) binding.llNetworkAll).setOnClickListener(this);
      ((LinearLayout) binding.llNetworkOnlyWifi).setOnClickListener(this);
      ((SwitchButton) binding.swNetworkAll).setOnCheckedChangeListener((view, isChecked) -> {
         // The two switches are mutually exclusive. Checking one stores its own code and unchecks
         // the other, and turning a switch off stores 0.
         if (isChecked){
            StudyRoomHelper.putSettingValue("LOCK_BG_NETWORK_SHOW_TYPE",1);
            ((SwitchButton) binding.swNetworkOnlyWifi).setChecked(false);
         }else {
            StudyRoomHelper.putSettingValue("LOCK_BG_NETWORK_SHOW_TYPE",0);
         }
      });
      ((SwitchButton) binding.swNetworkOnlyWifi).setOnCheckedChangeListener((view, isChecked) -> {
         if (isChecked){
            StudyRoomHelper.putSettingValue("LOCK_BG_NETWORK_SHOW_TYPE",2);
            ((SwitchButton) binding.swNetworkAll).setChecked(false);
         }else {
            StudyRoomHelper.putSettingValue("LOCK_BG_NETWORK_SHOW_TYPE",0);
         }
      });
      ((LinearLayout) binding.llWhyVip).setOnClickListener(this);
      ((LinearLayout) binding.llDifferent).setOnClickListener(this);
      // The binding's root is the view that was inflated above.
      return binding.root;
   }

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registering here and unregistering in onDestroy ties the EventBus subscription to the
      // fragment's lifetime. Without the unregister the bus would keep delivering events to a
      // destroyed fragment and hold a reference to it.
      EventBus.getDefault().register(this);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   /**
    * Delivered on the main thread because it updates a view. Only FIXED_ONE events are applied;
    * other collect types are ignored here.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void updateLockRecordEvent(LockBgCollectMoreEvent lockBgCollectMoreEvent){
      String url = lockBgCollectMoreEvent.getLockBgCollect().getUrl();
      LockBgCollectType lockBgCollectType = lockBgCollectMoreEvent.getType();
      if (lockBgCollectType == LockBgCollectType.FIXED_ONE){
         // The setting is saved before the preview is updated, so the chosen picture is kept even
         // if the screen is rebuilt.
         StudyRoomHelper.putSettingValue("LOCK_BG_FIXED_ONE_URL",url);
         SimpleDraweeView SimpleDraweeView = (SimpleDraweeView) binding.svBgFixedOne;
         SimpleDraweeView.setImageURI(ImageUtils.getFullImageUrl(url));
      }
   }

   @Override
   public final void onClick(View view) {
      // All clickable views share this one listener, and the view ID chooses the action.
      int id = view.getId();
      if (id == R.id.ll_go_settings){
         StudyRoomHelper.startActivityFromContext(getContext(), SettingTipsActivity.class,null);
      }else if (id == R.id.ll_why_vip){
         ((ExpandableLayout) binding.expandWhyVip).toggle();
      }else if (id == R.id.ll_different){
         ((ExpandableLayout) binding.expandDifferent).toggle();
      }else if (id == R.id.tv_loop_order){
         // Each mode button follows the same order: set bgType, repaint the buttons, persist the
         // mode, then collapse or expand the fixed-picture panel. refreshTypeViews reads bgType,
         // so bgType must be assigned first.
         bgType = 0;
         refreshTypeViews();
         StudyRoomHelper.putSettingValue("LOCK_BG_COLLECT_SHOW_TYPE",bgType);
         ((ExpandableLayout) binding.expandFixedOne).setExpanded(false,true);
      }
      else if (id == R.id.tv_bg_random){
         bgType = 1;
         refreshTypeViews();
         StudyRoomHelper.putSettingValue("LOCK_BG_COLLECT_SHOW_TYPE",bgType);
         ((ExpandableLayout) binding.expandFixedOne).setExpanded(false,true);
      }
      else if (id == R.id.tv_fixed_one){
         // Only the fixed mode expands the panel, which shows the current fixed picture.
         bgType = 2;
         refreshTypeViews();
         StudyRoomHelper.putSettingValue("LOCK_BG_COLLECT_SHOW_TYPE",bgType);
         ((ExpandableLayout) binding.expandFixedOne).setExpanded(true,true);
      }else if(id == R.id.sv_bg_fixed_one ||
              id == R.id.iv_fixed_one_select ||
              id == R.id.tv_fixed_one_select ||
              id == R.id.ll_bg_collect){
         // Four views lead to the same collection list. A picture picked there comes back through
         // updateLockRecordEvent.
         StudyRoomHelper.startActivityFromContext(getContext(), LockBgCollectListAct.class,null);
      }else if (id == R.id.ll_network_all){
         ((SwitchButton) binding.swNetworkAll).toggle(true);
      }else if (id == R.id.ll_network_only_wifi){
         ((SwitchButton) binding.swNetworkOnlyWifi).toggle(true);
      }else if (id == R.id.ll_go_to_vip){
         // Opens the VIP purchase screen; this entry is clickable only for non-VIP users.
         StudyRoomHelper.startActivityFromContext(getContext(), VipChargeActivity.class,null);
      }else if (id == R.id.ll_switch_bg_interval){
         // When the dialog reports a chosen interval, the value is persisted and the label is
         // updated to match.
         MoreTimeDialog.OnClickListener onClickListener = lockBgSwitchInterval -> {
            StudyRoomHelper.putSettingValue("LOCK_BG_SWITCH_INTERVAL",lockBgSwitchInterval);
            binding.tvSwitchBgInterval.setText(lockBgSwitchInterval+"分钟");
         };
         // The dialog starts at the interval currently stored, or 30 when none is saved.
         int switchBgInterval = StudyRoomHelper.getIntSetting("LOCK_BG_SWITCH_INTERVAL",30);
         MoreTimeDialog moreTimeDialog = new MoreTimeDialog(getActivity(),
                 R.style.AppBottomSheetDialogTheme,
                 onClickListener,false,false,
                 switchBgInterval);
         moreTimeDialog.show();
      }
   }

   /**
    * Resets all three mode buttons to no background and the drawer text color, then highlights
    * only the button for bgType with the white rounded shape and red text. It needs the binding to
    * be built and the fragment attached, because it reads resources through getContext().
    */
   public final void refreshTypeViews(){
      binding.tvLoopOrder.setBackground(null);
      binding.tvBgRandom.setBackground(null);
      binding.tvFixedOne.setBackground(null);
      binding.tvLoopOrder.setTextColor(getContext().getResources().getColor(R.color.drawer_text_color));
      binding.tvBgRandom.setTextColor(getContext().getResources().getColor(R.color.drawer_text_color));
      binding.tvFixedOne.setTextColor(getContext().getResources().getColor(R.color.drawer_text_color));
      // A single Drawable instance is used because exactly one button is highlighted at a time.
      Resources resources = getContext().getResources();
      Drawable drawableBg = resources.getDrawable(R.drawable.shape_conner_solid_white);
      int textColor = resources.getColor(R.color.red_d66767);
      switch (bgType){
         case 0:
            binding.tvLoopOrder.setBackground(drawableBg);
            binding.tvLoopOrder.setTextColor(textColor);
            break;
         case 1:
            binding.tvBgRandom.setBackground(drawableBg);
            binding.tvBgRandom.setTextColor(textColor);
            break;
         case 2:
            binding.tvFixedOne.setBackground(drawableBg);
            binding.tvFixedOne.setTextColor(textColor);
            break;
      };
   }

}
