/*
 * Handles a click on one row of an app list, with type choosing what the click does. For type 0,
 * rows from position 2 on need an active VIP, and without it a dialog opens instead. An allowed
 * click hands the row's AppInfo to the callback target's TaskDialog task and dismisses that
 * dialog. For any other type with callback kind 6, the click removes that app from the white-list
 * activity's added apps, saves the shorter list and rebinds its adapter. Both paths show a toast
 * when the list is empty and pull a stale position back to the last item.
 */
package com.zz.studyroom.adapter;

import android.content.Context;
import android.view.View;

import app.callback.ActionDispatcher;
import app.dispatch.DispatchHolder;
import app.ui.AppInfoCallback;
import app.ui.MultiActionDialog;
import app.ui.TaskDialog;

import com.google.android.material.internal.FocusLockListAdapter;
import com.zz.studyroom.activity.LockWhiteListManageAct;
import com.zz.studyroom.base.BaseApplication;
import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

public final class AppListClickListener implements View.OnClickListener {
   public final int type;
   public final FocusLockListAdapter adapter;
   /**
    * Not final, because onClick can lower it to the last valid index.
    */
   public int position;

   public AppListClickListener(FocusLockListAdapter adapter, int position, int type) {
      this.type = type;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0: {
         int position = this.position;
         // Positions 0 and 1 work without VIP. For example, position 2 with no active VIP opens
         // the dialog, and no app is selected.
         if (position >= 2 && !StudyRoomHelper.isVipActive()) {
            DispatchHolder holder = new DispatchHolder(14, adapter);
            new MultiActionDialog((Context)adapter.context, holder).show();
         } else if (adapter.items.isEmpty()) {
            StudyRoomHelper.showLongToast((Context)adapter.context, "页面数据出错，请重新刷新进入此页面");
         } else {
            // Handles a position left over from a longer list: with 3 items, position 5 becomes 2.
            // The new value is stored in the field, so later clicks use it too.
            if (this.position > adapter.items.size() - 1) {
               this.position = adapter.items.size() - 1;
            }

            // Set before the kind check, so it is set even when kind 6 skips the hand-off below.
            BaseApplication.getInstance().setIsOpeningWhiteApp(2);
            AppInfo info = (AppInfo)adapter.items.get(this.position);
            ActionDispatcher dispatcher = (ActionDispatcher)adapter.callback;
            // Kind 6 targets the white-list activity and does nothing on a type-0 click. Every
            // other kind treats the target as a TaskDialog.
            switch(dispatcher.kind) {
            case 6:
               break;
            default:
               TaskDialog dialog = (TaskDialog)dispatcher.target;
               ((AppInfoCallback)dialog.task).onAppInfo(info);
               dialog.dismiss();
               break;
            }
         }
         return;
      }
      default: {
         if (adapter.items.isEmpty()) {
            StudyRoomHelper.showLongToast((Context)adapter.context, "页面数据出错，请重新刷新进入此页面");
         } else {
            if (this.position > adapter.items.size() - 1) {
               this.position = adapter.items.size() - 1;
            }

            AppInfo info = (AppInfo)adapter.items.get(this.position);
            ActionDispatcher dispatcher = (ActionDispatcher)adapter.callback;
            switch(dispatcher.kind) {
            case 6:
               // Remove the clicked app from the white list
               ArrayList list = new ArrayList<>();
               LockWhiteListManageAct act = (LockWhiteListManageAct)dispatcher.target;
               for (AppInfo app : act.addedApps) {
                  // Matches by package name, so every entry with the clicked package is dropped,
                  // duplicates included.
                  if (!app.getPkgName().equals(info.getPkgName())) {
                     list.add(app);
                  }
               }

               // The same new list becomes both addedApps and the adapter's items, so the two
               // share one list object.
               act.addedApps = list;
               StudyRoomHelper.saveWhiteListPackages(list);
               FocusLockListAdapter appAdapter = act.addedAppAdapter;
               appAdapter.items = act.addedApps;
               appAdapter.notifyDataSetChanged();
               break;
            default:
               break;
            }
         }
         return;
      }
      }
   }
}
