/*
 * A single Retrofit callback class serves many screens, choosing its behaviour from the kind
 * number. Both onError and onSuccess switch on kind and cast target to the screen type that branch
 * expects. The typical success branch resets the screen's in-flight flag and progress view, checks
 * that the body is non-null, and casts it to the response type for that kind. On isSuccess it
 * updates local DAOs or stored settings, posts EventBus events and closes the screen; otherwise it
 * toasts the server's msg. The target's public fields, the settings store and the default EventBus
 * are the state these branches touch.
 */
package com.zz.studyroom.adapter;

import org.greenrobot.eventbus.EventBus;

import android.view.View;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zz.studyroom.activity.BBSPostDetailActivity;
import com.zz.studyroom.activity.InviteFillOutAct;
import com.zz.studyroom.activity.LockBgCollectListAct;
import com.zz.studyroom.activity.PCUrlAct;
import com.zz.studyroom.activity.PlanManageCollectionAct;
import com.zz.studyroom.activity.RoomCreateAct;
import com.zz.studyroom.activity.RoomEditAct;
import com.zz.studyroom.activity.RoomPublicDetailAct;
import com.zz.studyroom.activity.RoomSettingsAct;
import com.zz.studyroom.activity.UserAddAccountAct;
import com.zz.studyroom.activity.UserDeleteAct;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.bean.InfoBean;
import com.zz.studyroom.bean.LockBgCollect;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.UnifyOrderBean;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespArticleGetById;
import com.zz.studyroom.bean.api.RespBaseBean;
import com.zz.studyroom.bean.api.RespInvite;
import com.zz.studyroom.bean.api.RespLockBgCollect;
import com.zz.studyroom.bean.api.RespMatterList;
import com.zz.studyroom.bean.api.RespPlanCollectionList;
import com.zz.studyroom.bean.api.RespRoomAndRoomJoin;
import com.zz.studyroom.bean.api.RespRoomCreate;
import com.zz.studyroom.bean.api.RespTask;
import com.zz.studyroom.bean.api.RespUser;
import com.zz.studyroom.bean.api.RespWXPayUnify;
import com.zz.studyroom.dialog.LockRecordMorePopup;
import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.HasPayCourseOrderEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.NetGetUserByUserIDEvent;
import com.fenvevex.event.NetUpdateUserInfoSuccessEvent;
import com.fenvevex.event.RoomJoinEvent;
import com.fenvevex.event.RoomPublicExitEvent;
import com.fenvevex.event.RoomRefreshEvent;
import com.fenvevex.event.RoomUpdateType;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.fenvevex.event.UpdateRoomEvent;
import com.fenvevex.event.UpdateUserAccountEvent;
import com.fenvevex.event.UpdateUserInfoEvent;
import com.zz.studyroom.fragment.MatterFragment;
import com.zz.studyroom.fragment.PageFragment;
import com.zz.studyroom.fragment.RoomFragment;
import com.zz.studyroom.fragment.RoomListFragment;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;

import app.ui.RoomPublicRecentDialog;
import app.ui.TaskDetailDialog;
import app.ui.CheckInTaskDetailDialog;
import retrofit2.Response;

/**
 * One callback for many screens: kind picks the branch, and target is cast in that branch to the
 * type it expects, so the pair must match. Kind 0 is RoomListAdapter, 1 MatterFragment, 2
 * PageFragment, 3 RoomFragment, 4 RoomListFragment, 5 VipChargeActivity, 6
 * BBSPostDetailActivity, 7 InviteFillOutAct, 8 LockBgCollectListAct, 9 PlanManageCollectionAct, 10
 * RoomCreateAct, 11 RoomEditAct, 12 RoomPublicDetailAct, 13 RoomSettingsAct, 14 UserAddAccountAct,
 * 15 UserDeleteAct, 16 LockRecordMorePopup, 17 RoomPublicRecentDialog and 18 TaskDetailDialog; any
 * other kind is treated as CheckInTaskDetailDialog.
 */
public final class TypedApiCallback extends BaseCallback {
    /**
     * Fixed at construction; values above 18 all fall into the CheckInTaskDetailDialog branch.
     */
    public final int kind;
    /**
     * Read only through the cast in each branch, so a kind/target pair that does not match throws
     * ClassCastException when the callback fires, not at construction. The one exception is kind 1
     * in onError, which never reads target.
     */
    public final Object target;

    /**
     * Stores both values without checking them; nothing here ties kind to target's runtime type.
     */
    public TypedApiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Gets only a message string and no response, so each branch can only undo its busy state and
     * report. Branches whose screen keeps an in-flight flag (kinds 0, 3, 10, 11, 14 and 17) reset
     * it here as their onSuccess branches do, so the flag ends false whichever callback runs.
     * Kinds 7, 13 and 15 put a fixed label in front of the message.
     */
    @Override
    public void onError(String message) {
        switch (kind) {
            case 0: {
                RoomListAdapter adapter = (RoomListAdapter) target;
                // Cleared before the toast, matching the first step of the kind 0 success branch.
                adapter.joining = false;
                StudyRoomHelper.showLongToast(adapter.activity, message);
                break;
            }
            case 1:
                // Logs only: no toast, and target is left unused.
                TextHelper.logConcat("getMottoList--failure:", message);
                break;
            case 2: {
                PageFragment pageFragment = (PageFragment) target;
                // A detached fragment has no context for a toast, so the whole branch is skipped,
                // including hiding the loading bar.
                if (pageFragment.getContext() == null || !pageFragment.isAdded()) {
                    break;
                }
                if (pageFragment.loadingBar != null) {
                    pageFragment.loadingBar.setVisibility(View.GONE);
                }
                CommonUtils.log("netArticleById--failure");
                StudyRoomHelper.showLongToast(pageFragment.getContext(), "加载失败" + message);
                break;
            }
            case 3: {
                RoomFragment roomJoinedFragment = (RoomFragment) target;
                roomJoinedFragment.joinRequesting = false;
                StudyRoomHelper.showLongToast(roomJoinedFragment.getContext(), message);
                break;
            }
            case 4: {
                RoomListFragment roomListFragment = (RoomListFragment) target;
                // If the fragment is detached, the error is dropped without any log.
                if (roomListFragment.getActivity() != null && roomListFragment.isAdded()) {
                    StudyRoomHelper.showLongToast(roomListFragment.getActivity(), message);
                }
                break;
            }
            case 5:
                // The activity itself serves as the toast context, and the message is also logged.
                StudyRoomHelper.showLongToast((VipChargeActivity) target, message);
                CommonUtils.log("RespWXPayUnify--failure:" + message);
                break;
            case 6: {
                BBSPostDetailActivity activity = (BBSPostDetailActivity) target;
                StudyRoomHelper.showLongToast(activity, message);
                break;
            }
            case 7: {
                InviteFillOutAct inviteFillOutAct = (InviteFillOutAct) target;
                String message2 = "获取netAddInvite数据失败：" + message;
                StudyRoomHelper.showLongToast(inviteFillOutAct, message2);
                break;
            }
            case 8: {
                // The cast and the toast share this try, so a wrong target type or a failing toast
                // is printed rather than thrown out of the callback.
                try {
                    LockBgCollectListAct lockBgCollectListAct = (LockBgCollectListAct) target;
                    StudyRoomHelper.showShortToast(lockBgCollectListAct, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 9: {
                PlanManageCollectionAct planManageCollectionAct = (PlanManageCollectionAct) target;
                StudyRoomHelper.showLongToast(planManageCollectionAct, message);
                break;
            }
            case 10: {
                RoomCreateAct roomCreateAct = (RoomCreateAct) target;
                // The creating flag and the hidden binding.f view are reset in the same order as
                // at the start of the kind 10 success branch.
                roomCreateAct.creating = false;
                ((View) roomCreateAct.binding.f).setVisibility(View.GONE);
                StudyRoomHelper.showLongToast(roomCreateAct, message);
                break;
            }
            case 11: {
                RoomEditAct roomEditAct = (RoomEditAct) target;
                // Clears the submit guard and hides the progress bar before reporting, the same
                // two steps onSuccess takes for kind 11.
                roomEditAct.submitting = false;
                roomEditAct.binding.progressBar.setVisibility(View.GONE);
                StudyRoomHelper.showLongToast(roomEditAct, message);
                break;
            }
            case 12: {
                RoomPublicDetailAct roomPublicDetailAct = (RoomPublicDetailAct) target;
                StudyRoomHelper.showLongToast(roomPublicDetailAct, message);
                break;
            }
            case 13: {
                RoomSettingsAct roomSettingsAct = (RoomSettingsAct) target;
                String message4 = "修改是否开启标题隐藏功能失败：" + message;
                StudyRoomHelper.showLongToast(roomSettingsAct, message4);
                break;
            }
            case 14: {
                UserAddAccountAct userAddAccountAct = (UserAddAccountAct) target;
                // Clears submitting and hides binding.fourth, as the kind 14 success branch does,
                // before showing the raw message.
                userAddAccountAct.submitting = false;
                userAddAccountAct.binding.fourth.setVisibility(View.GONE);
                StudyRoomHelper.showLongToast(userAddAccountAct, message);
                break;
            }
            case 15: {
                UserDeleteAct userDeleteAct = (UserDeleteAct) target;
                String message5 = "注销账号失败：" + message;
                StudyRoomHelper.showLongToast(userDeleteAct, message5);
                break;
            }
            case 16: {
                LockRecordMorePopup lockRecordMorePopup = (LockRecordMorePopup) target;
                // The popup supplies its own context for the toast.
                StudyRoomHelper.showLongToast(lockRecordMorePopup.getContext(), message);
                break;
            }
            case 17: {
                RoomPublicRecentDialog roomPublicRecentDialog = (RoomPublicRecentDialog) target;
                // Resets the dialog's joining flag, mirroring the first line of the kind 17
                // success branch.
                roomPublicRecentDialog.joining = false;
                StudyRoomHelper.showLongToast(roomPublicRecentDialog.getContext(), message);
                break;
            }
            case 18: {
                TaskDetailDialog taskDetailDialog = (TaskDetailDialog) target;
                // Same log tag and toast prefix as the default branch; the two differ only in the
                // dialog type that target is cast to.
                TextHelper.logConcat("updateMatter--failure:", message);
                StudyRoomHelper.showLongToast(taskDetailDialog.getContext(), "保存失败：" + message);
                break;
            }
            // Reached for kind 19 and above as well as any negative kind.
            default: {
                TextHelper.logConcat("updateMatter--failure:", message);
                StudyRoomHelper.showLongToast(((CheckInTaskDetailDialog) target).getContext(), "保存失败：" + message);
                break;
            }
        }
    }

    /**
     * The response is raw, so each branch casts body() to its own response type. Retrofit leaves
     * body() null for non-2xx replies, and in that case neither the success nor the failure
     * sub-branch runs: only the unconditional resets before them take effect. The failure
     * sub-branches test !isSuccess() on a non-null body and toast getMsg().
     */
    @Override
    public void onSuccess(Response response) {
        switch (kind) {
            case 0: {
                RoomListAdapter adapter = (RoomListAdapter) target;
                // Reset before any body check, so even a null body leaves joining false.
                adapter.joining = false;
                if (response.body() != null && ((RespRoomCreate) response.body()).isSuccess()) {
                    // Both arms show the same toast and post RoomJoinEvent(true), so the outcome
                    // does not depend on pageIndex.
                    if (adapter.pageIndex == 0) {
                        StudyRoomHelper.showLongToast(adapter.activity, "成功加入自习室~");
                        EventBus.getDefault().post(new RoomJoinEvent(true));
                    } else {
                        StudyRoomHelper.showLongToast(adapter.activity, "成功加入自习室~");
                        EventBus.getDefault().post(new RoomJoinEvent(true));
                    }
                    // Posted after the join event, once per successful join.
                    EventBus.getDefault().post(new RoomRefreshEvent());
                }
                // A second, independent check; its break leads to the same place as the break
                // after it.
                if (response.body() != null && !((RespRoomCreate) response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(adapter.activity, ((RespRoomCreate) response.body()).getMsg());
                    break;
                }
                break;
            }
            case 1:
                // Logs the raw OkHttp response before the body is inspected, so non-2xx replies
                // are logged too.
                CommonUtils.log("getMatterAllByUserID--=" + response.raw().toString());
                if (response.body() != null && ((RespMatterList) response.body()).isSuccess()) {
                    CommonUtils.log("getMottoList--rawResponse=" + response.raw().toString() + "  response--" + ((RespMatterList) response.body()).toString());
                    ((MatterFragment) target).loadUnDoneMatters();
                }
                break;
            case 2: {
                PageFragment pageFragment = (PageFragment) target;
                // Hidden before the attachment check, so a detached fragment still loses its
                // spinner; the null check covers a fragment whose view was never built.
                if (pageFragment.loadingBar != null) {
                    pageFragment.loadingBar.setVisibility(View.GONE);
                }
                // The content is rebuilt and the failure toast shown only while the fragment is
                // attached and has a context.
                if (pageFragment.isAdded() && pageFragment.getContext() != null) {
                    if (response.body() != null && ((RespArticleGetById) response.body()).isSuccess()) {
                        InfoBean data = ((RespArticleGetById) response.body()).getData();
                        // A successful reply with null data or null content leaves the current
                        // page untouched.
                        if (data != null && data.getContent() != null) {
                            // Locks on the fragment's Context object, so this rebuild cannot
                            // interleave with other code that synchronizes on the same Context.
                            synchronized (pageFragment.getContext()) {
                                // The container is emptied, then the head image and title views
                                // are added back first, so they come before anything added to
                                // contentLayout later in this block.
                                pageFragment.contentLayout.removeAllViews();
                                pageFragment.contentLayout.addView(pageFragment.headImageView);
                                pageFragment.contentLayout.addView(pageFragment.titleView);
                                // info is replaced and imageUrls emptied before the two static
                                // calls, which receive only the fragment, so any fragment state
                                // they read already belongs to the new article.
                                pageFragment.info = data;
                                pageFragment.imageUrls.clear();
                                PageFragment.bindHeader(pageFragment);
                                PageFragment.renderContent(pageFragment);
                            }
                        }
                    }
                    if (response.body() != null && !((RespArticleGetById) response.body()).isSuccess()) {
                        // Concatenating with an empty string turns a null msg into the text "null"
                        // instead of passing null to the toast.
                        String message = "" + ((RespArticleGetById) response.body()).getMsg();
                        if (pageFragment.getContext() != null && pageFragment.isAdded()) {
                            StudyRoomHelper.showLongToast(pageFragment.getContext(), message);
                            break;
                        }
                    }
                }
                break;
            }
            case 3: {
                RoomFragment roomJoinedFragment = (RoomFragment) target;
                // Unlike onError, joinRequesting is reset only while the fragment is attached, and
                // a detached fragment keeps its flag.
                if (roomJoinedFragment.getActivity() != null && roomJoinedFragment.isAdded()) {
                    roomJoinedFragment.joinRequesting = false;
                    if (response.body() != null && ((RespRoomCreate) response.body()).isSuccess()) {
                        StudyRoomHelper.showLongToast(roomJoinedFragment.getContext(), "成功加入自习室~");
                        EventBus.getDefault().post(new RoomJoinEvent(true));
                        EventBus.getDefault().post(new RoomRefreshEvent());
                    }
                    if (response.body() != null && !((RespRoomCreate) response.body()).isSuccess()) {
                        StudyRoomHelper.showLongToast(roomJoinedFragment.getContext(), ((RespRoomCreate) response.body()).getMsg());
                        break;
                    }
                }
                break;
            }
            case 4: {
                RoomListFragment roomListFragment = (RoomListFragment) target;
                if (roomListFragment.getActivity() != null && roomListFragment.isAdded()) {
                    // Success posts RoomJoinEvent(true). A failed body is only logged here: the
                    // user sees no toast.
                    if (response.body() != null && ((RespRoomAndRoomJoin) response.body()).isSuccess()) {
                        CommonUtils.log(((RespRoomAndRoomJoin) response.body()).toString());
                        EventBus.getDefault().post(new RoomJoinEvent(true));
                    } else if (response.body() != null) {
                        CommonUtils.log(((RespRoomAndRoomJoin) response.body()).toString());
                    }
                }
                break;
            }
            case 5:
                // The raw response is logged before the success test.
                CommonUtils.log("RespWXPayUnify--=" + response.raw().toString());
                if (response.body() != null && ((RespWXPayUnify) response.body()).isSuccess()) {
                    CommonUtils.log("RespWXPayUnify--rawResponse=" + response.raw().toString() + "  response--" + ((RespWXPayUnify) response.body()).toString());
                    // The unify-order data supplies every PayReq field. The numeric timestamp
                    // becomes a String through concatenation because PayReq.timeStamp is a String.
                    UnifyOrderBean data = ((RespWXPayUnify) response.body()).getData();
                    VipChargeActivity vipChargeActivity = (VipChargeActivity) target;
                    // The WeChat API object is created and registered for each successful order,
                    // then sendReq hands the request to the WeChat app. This callback does not
                    // receive the payment result.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(vipChargeActivity, null);
                    wxapi.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = data.getAppId();
                    request.partnerId = data.getPartnerid();
                    request.prepayId = data.getPrepayid();
                    request.packageValue = data.getPackageStr();
                    request.nonceStr = data.getNonceStr();
                    request.timeStamp = "" + data.getTimestamp();
                    request.sign = data.getSign();
                    wxapi.sendReq(request);
                }
                break;
            case 6: {
                BBSPostDetailActivity activity = (BBSPostDetailActivity) target;
                if (response.body() != null && ((RespBaseBean) response.body()).isSuccess()) {
                    // collect() always asks for the opposite of the shown state
                    activity.postAndUser.setIsCollect(activity.postAndUser.getIsCollect() == 0 ? 1 : 0);
                    // Called after the flag flips, so the collect UI is redrawn from the new
                    // value.
                    activity.updateCollectState();
                } else if (response.body() != null) {
                    String message = ((RespBaseBean) response.body()).getMsg();
                    StudyRoomHelper.showLongToast(activity, message);
                }
                break;
            }
            case 7: {
                InviteFillOutAct inviteFillOutAct = (InviteFillOutAct) target;
                if (response.body() != null && ((RespInvite) response.body()).isSuccess()) {
                    // After the success toast, NetGetUserByUserIDEvent is posted before
                    // onBackPressed closes the screen.
                    StudyRoomHelper.showLongToast(inviteFillOutAct, "您已成功增加30天VIP");
                    EventBus.getDefault().post(new NetGetUserByUserIDEvent());
                    inviteFillOutAct.onBackPressed();
                } else if (response.body() != null) {
                    // A fixed label precedes the server msg here, as in onError for this kind.
                    StudyRoomHelper.showLongToast(inviteFillOutAct, "获取netAddInvite数据失败:" + ((RespInvite) response.body()).getMsg());
                }
                break;
            }
            case 8: {
                LockBgCollectListAct lockBgCollectListAct = (LockBgCollectListAct) target;
                // The whole success path, including the casts of DAO results to ArrayList, sits in
                // this try. If anything fails, the trace is printed and the later steps (list
                // refresh, toast, dismiss) are skipped.
                try {
                    if (response.body() != null && ((RespLockBgCollect) response.body()).isSuccess()) {
                        LockBgCollect data = ((RespLockBgCollect) response.body()).getData();
                        // An existing row with the same ID blocks a second insert: findByID's list
                        // must be empty before the returned item is stored. A repeated success for
                        // one ID therefore leaves a single local row.
                        ArrayList<LockBgCollect> adds = (ArrayList<LockBgCollect>) lockBgCollectListAct.lockBgCollectDao.findByID(data.getId());
                        if (StudyRoomHelper.isEmptyList(adds)) {
                            lockBgCollectListAct.lockBgCollectDao.insert(data);
                        }
                        // The list is reloaded from the DAO rather than appended to, so the screen
                        // shows exactly what is stored.
                        ArrayList<LockBgCollect> allCollect = (ArrayList<LockBgCollect>) lockBgCollectListAct.lockBgCollectDao.getAllCollect();
                        ArrayList<LockBgCollect> collect = allCollect;
                        // collectList and adapter.items are set to the same list object, so a
                        // later change to one is seen through the other.
                        lockBgCollectListAct.collectList = collect;
                        lockBgCollectListAct.adapter.items = collect;
                        lockBgCollectListAct.adapter.notifyDataSetChanged();
                        StudyRoomHelper.showShortToast(lockBgCollectListAct, "已加入收藏");
                        // The collect helper is dismissed only after the list is refreshed and the
                        // toast shown.
                        lockBgCollectListAct.collectHelper.dismiss();
                    } else if (response.body() != null) {
                        String message6 = ((RespLockBgCollect) response.body()).getMsg();
                        StudyRoomHelper.showShortToast(lockBgCollectListAct, message6);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            }
            case 9: {
                PlanManageCollectionAct planManageCollectionAct = (PlanManageCollectionAct) target;
                if (response.body() != null && ((RespPlanCollectionList) response.body()).isSuccess()) {
                    // Posted before the local sync loop, so drawer subscribers may run before the
                    // rows below are updated.
                    EventBus.getDefault().post(new DrawerRefreshEvent());
                    ArrayList<PlanCollection> list = ((RespPlanCollectionList) response.body()).getData();
                    if (StudyRoomHelper.isNotEmptyList(list)) {
                        // Each returned collection is matched to a local row by its ID. A match
                        // gets the server's updateTime and needUpdate 0, and server items with no
                        // local row are skipped. For example, 3 returned items of which 2 exist
                        // locally lead to 2 update calls.
                        for (PlanCollection item : list) {
                            PlanCollection local = planManageCollectionAct.collectionDao.findByCollectionID(item.getId());
                            if (local != null) {
                                local.setUpdateTime(item.getUpdateTime());
                                local.setNeedUpdate(0);
                                planManageCollectionAct.collectionDao.update(local);
                            }
                        }
                    }
                } else if (response.body() != null) {
                    StudyRoomHelper.showLongToast(planManageCollectionAct, ((RespPlanCollectionList) response.body()).getMsg());
                }
                break;
            }
            case 10: {
                RoomCreateAct roomCreateAct = (RoomCreateAct) target;
                // Cleared before the body check, so the create guard and binding.f are reset even
                // when the body is null.
                roomCreateAct.creating = false;
                ((View) roomCreateAct.binding.f).setVisibility(View.GONE);
                if (response.body() != null && ((RespRoomCreate) response.body()).isSuccess()) {
                    // Listeners are told to refresh before this activity finishes.
                    EventBus.getDefault().post(new RoomRefreshEvent());
                    roomCreateAct.finish();
                } else if (response.body() != null) {
                    StudyRoomHelper.showLongToast(roomCreateAct, ((RespRoomCreate) response.body()).getMsg());
                    break;
                }
                break;
            }
            case 11: {
                RoomEditAct roomEditAct = (RoomEditAct) target;
                roomEditAct.submitting = false;
                roomEditAct.binding.progressBar.setVisibility(View.GONE);
                if (response.body() != null && ((RespRoomCreate) response.body()).isSuccess()) {
                    // The event carries the room returned by the server, tagged UPDATE_ROOM_INFO,
                    // and is posted before the editor closes.
                    UpdateRoomEvent updateRoomEvent = new UpdateRoomEvent(RoomUpdateType.UPDATE_ROOM_INFO);
                    updateRoomEvent.setRoom(((RespRoomCreate) response.body()).getData());
                    EventBus.getDefault().post(updateRoomEvent);
                    roomEditAct.finish();
                } else if (response.body() != null) {
                    StudyRoomHelper.showLongToast(roomEditAct, ((RespRoomCreate) response.body()).getMsg());
                    break;
                }
                break;
            }
            case 12: {
                RoomPublicDetailAct roomPublicDetailAct = (RoomPublicDetailAct) target;
                if (response.body() != null && ((RespRoomCreate) response.body()).isSuccess()) {
                    // Two events are posted on a successful exit, then the stored joined public
                    // room ID is cleared to an empty string before finishing. Kind 17 writes that
                    // same key when joining.
                    StudyRoomHelper.showLongToast(roomPublicDetailAct, "已退出自习室");
                    EventBus.getDefault().post(new RoomRefreshEvent());
                    EventBus.getDefault().post(new RoomPublicExitEvent());
                    StudyRoomHelper.putSettingValue("ROOM_PUBLIC_JOINED_ROOM_ID", "");
                    roomPublicDetailAct.finish();
                }
                if (response.body() != null && !((RespRoomCreate) response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(roomPublicDetailAct, ((RespRoomCreate) response.body()).getMsg());
                    break;
                }
                break;
            }
            case 13: {
                RoomSettingsAct roomSettingsAct = (RoomSettingsAct) target;
                if (response.body() != null && ((RespUser) response.body()).isSuccess()) {
                    User data = ((RespUser) response.body()).getData();
                    // The server's isPrivacy value is stored as returned. Only 1 gets the "on"
                    // toast, and every other value, 0 included, is reported as off.
                    StudyRoomHelper.putSettingValue("USER_IS_PRIVACY", data.getIsPrivacy());
                    if (data.getIsPrivacy() == 1) {
                        StudyRoomHelper.showLongToast(roomSettingsAct, "标题隐藏功能已开启");
                    } else {
                        StudyRoomHelper.showLongToast(roomSettingsAct, "标题隐藏功能已关闭");
                    }
                } else if (response.body() != null) {
                    StudyRoomHelper.showLongToast(roomSettingsAct, "修改是否开启标题隐藏功能失败:" + ((RespUser) response.body()).getMsg());
                }
                break;
            }
            case 14: {
                UserAddAccountAct userAddAccountAct = (UserAddAccountAct) target;
                userAddAccountAct.submitting = false;
                userAddAccountAct.binding.fourth.setVisibility(View.GONE);
                if (response.body() != null && ((RespUser) response.body()).isSuccess()) {
                    // The new account is stored before branching. If isVipActive() is true,
                    // PCUrlAct opens; otherwise VipChargeActivity opens. Either way, the new
                    // screen is started before this activity finishes.
                    StudyRoomHelper.putSettingValue("USER_ACCOUNT", ((RespUser) response.body()).getData().getAccount());
                    if (StudyRoomHelper.isVipActive()) {
                        StudyRoomHelper.showLongToast(userAddAccountAct, "添加成功，请复制以下网址登录");
                        StudyRoomHelper.startActivityFromContext(userAddAccountAct, PCUrlAct.class, null);
                    } else {
                        StudyRoomHelper.showLongToast(userAddAccountAct, "添加成功，开通会员，即可通过账号登录网页端");
                        StudyRoomHelper.startActivityFromContext(userAddAccountAct, VipChargeActivity.class, null);
                    }
                    // UpdateUserAccountEvent(false) is posted between starting the next screen and
                    // finishing this one.
                    EventBus.getDefault().post(new UpdateUserAccountEvent(false));
                    userAddAccountAct.finish();
                } else if (response.body() != null) {
                    StudyRoomHelper.showLongToast(userAddAccountAct, ((RespUser) response.body()).getMsg());
                }
                break;
            }
            case 15: {
                UserDeleteAct userDeleteAct = (UserDeleteAct) target;
                if (response.body() != null && ((RespUser) response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(userDeleteAct, "注销账号成功");
                    // These two events are posted before the QQ logout and before the stored user
                    // fields are cleared. Subscribers that run on the posting thread therefore
                    // still see the old values.
                    EventBus.getDefault().post(new NetUpdateUserInfoSuccessEvent());
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                    // Logs out of the QQ SDK session for this app context. Pull cursors are then
                    // reset before the user keys are blanked.
                    com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", userDeleteAct.getApplicationContext()).logout(userDeleteAct);
                    StudyRoomHelper.resetPullCursors();
                    StudyRoomHelper.putSettingValue("USER_ID", "");
                    StudyRoomHelper.putSettingValue("USER_PHOTO", "");
                    StudyRoomHelper.putSettingValue("USER_NICKNAME", "");
                    StudyRoomHelper.putSettingValue("USER_ACCOUNT", "");
                    // VIP_TIME is written as the long 0L and VIP_LEVEL as the int 0, unlike the
                    // string keys around them.
                    StudyRoomHelper.putSettingValue("VIP_TIME", 0L);
                    StudyRoomHelper.putSettingValue("VIP_LEVEL", 0);
                    StudyRoomHelper.putSettingValue("QQ_LOGIN_OPEN_ID", "");
                    StudyRoomHelper.putSettingValue("QQ_LOGIN_ACCESS_TOKEN", "");
                    StudyRoomHelper.putSettingValue("QQ_LOGIN_EXPIRES_IN", "");
                    StudyRoomHelper.putSettingValue("WX_LOGIN_OPEN_ID", "");
                    StudyRoomHelper.putSettingValue("WX_LOGIN_UNION_ID", "");
                    StudyRoomHelper.putSettingValue("USER_PHONE", "");
                    // LogoutEvent and HasPayCourseOrderEvent come after every key is cleared, so
                    // handlers of these two see the logged-out state before the screen closes.
                    EventBus.getDefault().post(new LogoutEvent());
                    EventBus.getDefault().post(new HasPayCourseOrderEvent());
                    userDeleteAct.onBackPressed();
                } else if (response.body() != null) {
                    StudyRoomHelper.showLongToast(userDeleteAct, "注销账号失败:" + ((RespUser) response.body()).getMsg());
                }
                break;
            }
            case 16: {
                LockRecordMorePopup lockRecordMorePopup = (LockRecordMorePopup) target;
                if (response.body() != null && ((RespBaseBean) response.body()).isSuccess()) {
                    String message7 = "举报成功：此打卡记录已屏蔽，并等待管理员审核。感谢您的反馈! 请刷新列表";
                    // On success, a fixed toast is shown, UpdateLockRecordEvent is posted and the
                    // popup is dismissed. A failed body leaves the popup open with the server msg.
                    StudyRoomHelper.showLongToast(lockRecordMorePopup.getContext(), message7);
                    EventBus.getDefault().post(new UpdateLockRecordEvent());
                    lockRecordMorePopup.dismiss();
                } else if (response.body() != null) {
                    String message8 = ((RespBaseBean) response.body()).getMsg();
                    StudyRoomHelper.showLongToast(lockRecordMorePopup.getContext(), message8);
                }
                break;
            }
            case 17: {
                RoomPublicRecentDialog roomPublicRecentDialog = (RoomPublicRecentDialog) target;
                // Reset first, so a null body also leaves joining false.
                roomPublicRecentDialog.joining = false;
                if (response.body() != null && ((RespRoomCreate) response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(roomPublicRecentDialog.getContext(), "成功加入自习室~");
                    // The dialog's room ID is stored as the joined public room before
                    // updateJoinVisibility runs, and the refresh event is posted last.
                    StudyRoomHelper.putSettingValue("ROOM_PUBLIC_JOINED_ROOM_ID", roomPublicRecentDialog.room.getRoomID());
                    roomPublicRecentDialog.updateJoinVisibility();
                    EventBus.getDefault().post(new RoomRefreshEvent());
                }
                if (response.body() != null && !((RespRoomCreate) response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(roomPublicRecentDialog.getContext(), ((RespRoomCreate) response.body()).getMsg());
                    break;
                }
                break;
            }
            case 18: {
                TaskDetailDialog taskDetailDialog = (TaskDetailDialog) target;
                CommonUtils.log("updateTask--=" + response.raw().toString());
                if (response.body() != null && ((RespTask) response.body()).isSuccess()) {
                    // The returned Task takes the dialog task's local ID before
                    // taskDao.updateTask, tying the server copy to the same local record. The
                    // refresh event and dismiss follow only after the update.
                    Task data2 = ((RespTask) response.body()).getData();
                    data2.setLocalID(taskDetailDialog.task.getLocalID());
                    taskDetailDialog.taskDao.updateTask(data2);
                    EventBus.getDefault().post(new TaskRefreshEvent());
                    taskDetailDialog.dismiss();
                }
                if (response.body() != null && !((RespTask) response.body()).isSuccess()) {
                    // The empty-string prefix turns a null msg into "null" rather than a null
                    // toast text.
                    String message9 = "" + ((RespTask) response.body()).getMsg();
                    StudyRoomHelper.showLongToast(taskDetailDialog.getContext(), message9);
                    break;
                }
                break;
            }
            // Serves every kind not listed above, with target taken as a CheckInTaskDetailDialog.
            default: {
                // Same sequence as kind 18: log, copy the local ID onto the server Task, update
                // the DAO, post TaskRefreshEvent and dismiss. Only the dialog class differs.
                CheckInTaskDetailDialog taskEditDialog = (CheckInTaskDetailDialog) target;
                CommonUtils.log("updateTask--=" + response.raw().toString());
                if (response.body() != null && ((RespTask) response.body()).isSuccess()) {
                    Task data3 = ((RespTask) response.body()).getData();
                    data3.setLocalID(taskEditDialog.task.getLocalID());
                    taskEditDialog.taskDao.updateTask(data3);
                    EventBus.getDefault().post(new TaskRefreshEvent());
                    taskEditDialog.dismiss();
                }
                if (response.body() != null && !((RespTask) response.body()).isSuccess()) {
                    String message10 = "" + ((RespTask) response.body()).getMsg();
                    StudyRoomHelper.showLongToast(taskEditDialog.getContext(), message10);
                    break;
                }
                break;
            }
        }
    }
}
