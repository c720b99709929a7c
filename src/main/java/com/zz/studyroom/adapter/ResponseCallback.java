/*
 * Routes one network reply or error to the screen or service that made the request. Type selects
 * both the cast applied to the target and the handling. A reply counts as successful through the
 * body's isSuccess flag. A body flagged as failed shows its server message, and onError shows the
 * transport message. The user-fetch branch either uploads a new profile built from stored settings
 * or copies the returned user into settings and refreshes the fragment. The unfavourite branches
 * delete the local entry only after the server confirms.
 */
package com.zz.studyroom.adapter;

import org.greenrobot.eventbus.EventBus;

import android.text.TextUtils;

import com.google.android.material.internal.FocusLockListAdapter;
import com.zz.studyroom.activity.LockBgCollectListAct;
import com.zz.studyroom.activity.RoomUserKickAct;
import com.zz.studyroom.activity.RoomUserTransferAct;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespAliPayUnify;
import com.zz.studyroom.bean.api.RespLockBgCollect;
import com.zz.studyroom.bean.api.RespRoomCreate;
import com.zz.studyroom.bean.api.RespUser;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.RoomUpdateType;
import com.fenvevex.event.UpdateRoomEvent;
import com.zz.studyroom.fragment.MineFragment;
import com.zz.studyroom.fragment.UserCallback;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.UserApi;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * One callback for several requests, selected by type. 0 and 1 expect a MixedListAdapter target
 * with a RoomUserRank extra. 2 expects a MineFragment with a phone string. 3 expects a
 * LockBgCollectListAct, and other types a LockingService, each with the string passed to
 * deleteByUrl.
 */
public final class ResponseCallback extends BaseCallback {
   /**
    * Chooses the branch in both onError and onSuccess. target and extra are cast to that branch's
    * types, so they must match it.
    */
   public final int type;
   public final Object target;
   public final Object extra;

   public ResponseCallback(Object target, Object extra, int type) {
      super();
      this.type = type;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final void onError(String msg) {
      switch(this.type) {
      case 0:
         // Types 0 and 1 cast the adapter's context to the kick or transfer activity, so the
         // adapter must live in that activity.
         StudyRoomHelper.showLongToast((RoomUserKickAct)((MixedListAdapter)target).context, msg);
         return;
      case 1:
         StudyRoomHelper.showLongToast((RoomUserTransferAct)((MixedListAdapter)target).context, msg);
         return;
      case 2:
         // Logs the message, then shows it after a fixed prefix.
         TextHelper.logConcat("GetUser--failure:", msg);
         StudyRoomHelper.showLongToast(((MineFragment)target).getActivity(), "获取用户数据失败" + msg);
         return;
      case 3:
         // The cast and the toast sit inside a try, so a wrong target or a failing toast is only
         // logged.
         try {
            LockBgCollectListAct act = (LockBgCollectListAct)target;
            StudyRoomHelper.showToast(act, msg);
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      case 4:
         StudyRoomHelper.showLongToast((VipChargeActivity)target, msg);
         CommonUtils.log("RespWXPayUnify--failure:" + msg);
         return;
      // Every type above 4 ends up here and expects a LockingService.
      default:
         try {
            LockingService service = (LockingService)target;
            service.showToast(msg);
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      }
   }

   @Override
   public final void onSuccess(Response response) {
      switch(this.type) {
      case 0: {
         Object body = response.body();
         MixedListAdapter adapter = (MixedListAdapter)this.target;
         // Success and failure are checked separately. With a null body, which Retrofit gives for
         // an error status, neither toast appears.
         if (body != null && ((RespRoomCreate)response.body()).isSuccess()) {
            // The nickname comes from the RoomUserRank passed as extra.
            StudyRoomHelper.showLongToast((RoomUserKickAct)adapter.context, "移出 " + ((RoomUserRank)this.extra).getUser().getNickName() + " 成功~");
         }

         if (response.body() != null && !((RespRoomCreate)response.body()).isSuccess()) {
            StudyRoomHelper.showLongToast((RoomUserKickAct)adapter.context, ((RespRoomCreate)response.body()).getMsg());
         }
         return;
      }
      case 1: {
         Object body = response.body();
         MixedListAdapter adapter = (MixedListAdapter)this.target;
         if (body != null && ((RespRoomCreate)response.body()).isSuccess()) {
            StudyRoomHelper.showLongToast((RoomUserTransferAct)adapter.context, ((RoomUserRank)this.extra).getUser().getNickName() + "成为新室长~");
            // After a transfer, an UpdateRoomEvent tells subscribers through EventBus that the
            // room changed.
            EventBus.getDefault().post(new UpdateRoomEvent(RoomUpdateType.TRANSFER_ROOM));
         }

         if (response.body() != null && !((RespRoomCreate)response.body()).isSuccess()) {
            StudyRoomHelper.showLongToast((RoomUserTransferAct)adapter.context, ((RespRoomCreate)response.body()).getMsg());
         }
         return;
      }
      case 2:
         // Does nothing once the fragment is detached, because the toasts and view refreshes below
         // need its activity.
         if (((MineFragment)this.target).getActivity() != null && ((MineFragment)this.target).isAdded()) {
            CommonUtils.log("GetUser--=" + response.raw().toString());
            if (response.body() != null && ((RespUser)response.body()).isSuccess()) {
               User data = ((RespUser)response.body()).getData();
               if (data == null) {
                  // No user on the server yet: upload the locally stored profile
                  MineFragment fragment = (MineFragment)this.target;
                  String phone = (String)this.extra;
                  // Locks on the fragment so that overlapping replies build and enqueue their
                  // create requests one at a time. The lock covers only the building and
                  // enqueuing, not the reply.
                  synchronized(fragment) {
                     UserApi api = ApiHolder.apiFactory.retrofit.create(UserApi.class);
                     User user = new User();
                     // Each field is set only when its stored value is non-empty. The phone is
                     // encoded before it is set.
                     if (!TextUtils.isEmpty(phone)) {
                        user.setPhone(CommonUtils.encodePhone(phone));
                     }

                     String qqOpenId = StudyRoomHelper.getStringSetting("QQ_LOGIN_OPEN_ID", "");
                     String wxOpenId = StudyRoomHelper.getStringSetting("WX_LOGIN_OPEN_ID", "");
                     if (!TextUtils.isEmpty(qqOpenId)) {
                        user.setQqOpenID(qqOpenId);
                     }

                     if (!TextUtils.isEmpty(wxOpenId)) {
                        user.setWxOpenID(wxOpenId);
                     }

                     String photo = StudyRoomHelper.getStringSetting("USER_PHOTO", "");
                     String nickName = StudyRoomHelper.getStringSetting("USER_NICKNAME", "");
                     if (!TextUtils.isEmpty(photo)) {
                        user.setUserPhoto(photo);
                     }

                     if (!TextUtils.isEmpty(nickName)) {
                        user.setNickName(nickName);
                     }

                     RequestMsg requestMsg = new RequestMsg();
                     requestMsg.setData(user);
                     // buildSign gets the finished User, after all its fields are set. The reply
                     // is handled by UserCallback with type 1.
                     api.createUser(CommonUtils.buildSign(user), requestMsg).enqueue(new UserCallback(fragment, 1));
                  }
               } else {
                  // USER_ID and TOKEN are saved together, and only when an ID is present, so a
                  // reply without an ID keeps the stored token.
                  if (!TextUtils.isEmpty(data.getUserID())) {
                     StudyRoomHelper.putSettingValue("USER_ID", data.getUserID());
                     StudyRoomHelper.putSettingValue("TOKEN", data.getToken());
                  }

                  if (!TextUtils.isEmpty(data.getNickName())) {
                     StudyRoomHelper.putSettingValue("USER_NICKNAME", data.getNickName());
                  }

                  if (!TextUtils.isEmpty(data.getUserPhoto())) {
                     StudyRoomHelper.putSettingValue("USER_PHOTO", data.getUserPhoto());
                  }

                  // Phone, VIP time and account are always written, as empty or 0 when missing,
                  // which clears values from an earlier login. Nickname and photo keep their old
                  // values when missing.
                  if (StudyRoomHelper.isNonBlankString(data.getPhone())) {
                     StudyRoomHelper.putSettingValue("USER_PHONE", data.getPhone());
                  } else {
                     StudyRoomHelper.putSettingValue("USER_PHONE", "");
                  }

                  if (data.getVipTime() != null) {
                     StudyRoomHelper.putSettingValue("VIP_TIME", data.getVipTime());
                  } else {
                     StudyRoomHelper.putSettingValue("VIP_TIME", 0L);
                  }

                  // The profile and VIP values are stored before the refreshes and the
                  // LoginSuccessEvent. Account, privacy flag and create time are stored only
                  // afterwards, so they are not yet saved while those run.
                  StudyRoomHelper.putSettingValue("VIP_LEVEL", data.getVipLevel());
                  ((MineFragment)this.target).refreshUserInfoView();
                  ((MineFragment)this.target).refreshVipView();
                  ((MineFragment)this.target).checkLoginAndPayOrders();
                  EventBus.getDefault().post(new LoginSuccessEvent());
                  if (!TextUtils.isEmpty(data.getAccount())) {
                     StudyRoomHelper.putSettingValue("USER_ACCOUNT", data.getAccount());
                  } else {
                     StudyRoomHelper.putSettingValue("USER_ACCOUNT", "");
                  }

                  StudyRoomHelper.putSettingValue("USER_IS_PRIVACY", data.getIsPrivacy());
                  StudyRoomHelper.putSettingValue("USER_CREATE_TIME", data.getCreateTime());
               }
            } else {
               // A null body gives an empty message, so the toast shows only the prefix.
               String errorMsg = response.body() != null ? ((RespUser)response.body()).getMsg() : "";
               StudyRoomHelper.showLongToast(((MineFragment)this.target).getActivity(), "获取用户数据失败" + errorMsg);
            }
         }
         return;
      case 3: {
         Object body;
         // Any exception while reading the body ends the callback without a toast.
         try {
            body = response.body();
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }

         LockBgCollectListAct act = (LockBgCollectListAct)this.target;
         try {
            if (body != null && ((RespLockBgCollect)response.body()).isSuccess()) {
               // Deletes the favourite matching the URL passed as extra. The list is then reloaded
               // from the DAO and set as both the activity's collectList and the adapter's items.
               act.lockBgCollectDao.deleteByUrl((String)this.extra);
               ArrayList list = act.collectList = (ArrayList)act.lockBgCollectDao.getAllCollect();
               FocusLockListAdapter adapter = act.adapter;
               adapter.items = list;
               adapter.notifyDataSetChanged();
               StudyRoomHelper.showToast(act, "已取消收藏");
               return;
            }

            if (response.body() != null) {
               String msg = ((RespLockBgCollect)response.body()).getMsg();
               StudyRoomHelper.showToast(act, msg);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      }
      case 4:
         CommonUtils.log("RespWXPayUnify--=" + response.raw());
         // A body flagged as failed is only logged above; no toast is shown.
         if (response.body() != null && ((RespAliPayUnify)response.body()).isSuccess()) {
            CommonUtils.log("RespWXPayUnify--rawResponse=" + response.raw() + "  response--" + ((RespAliPayUnify)response.body()).toString());
            String orderStr = ((RespAliPayUnify)response.body()).getData().getOrderStr();
            VipChargeActivity activity = (VipChargeActivity)this.target;
            // The order string is handed, with the activity, to an OpcodeRunnable started on its
            // own thread.
            Thread thread = new Thread(new androidx.work.impl.OpcodeRunnable(activity, orderStr, 16));
            thread.start();
         }
         return;
      default: {
         Object body;
         try {
            body = response.body();
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }

         // Works like type 3 for the lock service: only the DAO row is deleted, and there is no
         // list to refresh.
         LockingService service = (LockingService)this.target;
         try {
            if (body != null && ((RespLockBgCollect)response.body()).isSuccess()) {
               service.bgCollectDao.deleteByUrl((String)this.extra);
               service.showToast("已取消收藏");
               return;
            }

            if (response.body() != null) {
               String msg = ((RespLockBgCollect)response.body()).getMsg();
               service.showToast(msg);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      }
      }
   }
}
