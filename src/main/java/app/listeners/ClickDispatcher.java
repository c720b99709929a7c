/*
 * Runs one of many screen actions from a single View.OnClickListener: the kind code fixed at
 * construction picks a switch branch, and target is cast to the type that branch expects, so a
 * mismatched pair fails with ClassCastException only when clicked. Many branches flag a record
 * deleted through setIsDeleted(1), usually with needUpdate, save it through a DAO, post EventBus
 * events and dismiss their dialog or popup. Other branches toggle day-chip styling, set time
 * wheels, open a filter bottom sheet, forward to a month view or payment page, or download an
 * image. Any kind without its own case falls to the image-download branch.
 */
package app.listeners;

import org.greenrobot.eventbus.EventBus;

import authdialog.AuthWebDialog;
import app.calendar.CheckBoxClickListener;
import app.calendar.MultiPageAdapter;
import app.widget.WidgetHelper;
import app.ui.PlanCollectionListener;
import app.ui.MoreTimeDialog;
import app.ui.SelectListDialog;
import app.ui.TaskDialog;
import app.ui.TaskDateTimesRecordDialog;
import app.ui.TaskSelectDialog;

import app.binding.TaskSelectQueryCheckListener;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PageActivity;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.MatterBeanDao;
import com.zz.studyroom.db.TaskRecordDao;
import com.zz.studyroom.dialog.BBSMorePopup;
import com.zz.studyroom.dialog.LockRecordMorePopup;
import com.zz.studyroom.dialog.PlanAbandonItemPopup;
import com.zz.studyroom.dialog.PlanItemPopup;
import com.zz.studyroom.dialog.PostDetailPopup;
import com.zz.studyroom.dialog.TaskRecordMorePopup;
import com.zz.studyroom.dialog.UpdateTipsDialog;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.ReplyDeleteEvent;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.fenvevex.event.UpdatePlanEventForEdit;
import com.fenvevex.event.UpdateTaskRecordEvent;
import com.fenvevex.event.PushToServerEvent;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.fenvevex.event.TabPlanActionType;
import com.fenvevex.event.MatterRefreshType;
import com.fenvevex.event.TabPlanUpdateEvent;
import com.fenvevex.event.RefreshEvent;
import com.fenvevex.event.PostRefreshEvent;
import com.zz.studyroom.rsq.adapter.WeekViewAdapter;
import com.zz.studyroom.rsq.ui.MonthViewLayout;
import com.zz.studyroom.thirdpart.CustomImageViewerPopupView;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.LockRecordSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.view.SmoothCheckBox;


import app.databinding.HourMinuteWheelsBinding;

import com.alipay.sdk.m.c0.e.h;

import me.grantland.widget.AutofitTextView;

/**
 * Shared click listener: {@code kind} selects the action, {@code target} is the object it acts on.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector read on every click; values 0 to 22 have their own cases and any other value
     * reaches the default image-download branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match what that branch
     * casts to, or the click throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values unchanged; nothing ties kind to the target's type, so a wrong pairing
     * shows up only when the view is clicked.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs exactly one branch per click; every case ends in break, so no branch falls through into
     * the next.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Removes the matter row outright through MatterBeanDao when the dialog was editing an
            // existing matter, then asks the matter list to refresh; in insert mode nothing was
            // stored yet, so the dialog only closes.
            case 0: {
                EditMatterDialog self = (EditMatterDialog) target;
                if (!self.isInsert) {
                    MatterBeanDao.getInstance(self.activity).deleteMatterBean(self.matterBean.getMatterId());
                    EventBus.getDefault().post(new RefreshEvent(MatterRefreshType.refreshMatterRV));
                }
                self.dismiss();
                break;
            }
            // Flags the existing matter deleted and sends it through submit() instead of removing
            // it; when the dialog is adding a new matter there is nothing to delete and it only
            // closes.
            case 1: {
                AddMatterDialog self = (AddMatterDialog) target;
                if (!self.isAdd) {
                    self.matter.setIsDeleted(1);
                    self.submit();
                }
                self.dismiss();
                break;
            }
            // The dialog is dismissed before the cancel callback runs, so the listener always sees
            // it already closed.
            case 2: {
                AuthWebDialog self = (AuthWebDialog) target;
                self.dismiss();
                // The cancel callback fires only when the login has not gone on in the browser,
                // so a login still running there is never reported as cancelled. A null callback is skipped.
                if (!self.openedInBrowser) {
                    AuthWebDialog.Listener cb = self.listener;
                    if (cb != null) {
                        cb.onCancel();
                    }
                }
                break;
            }
            // Deletes a post, a first-level reply or a second-level reply depending on popupType
            // (0, 1, anything else), setting isDeleted and needUpdate to 1 and saving the record,
            // then recounts replies and notifies other screens.
            case 3: {
                BBSMorePopup self = (BBSMorePopup) target;
                String pid;
                if (self.popupType == 0) {
                    // Each flag change and DAO write happens while holding the popup's monitor, so
                    // other code synchronizing on the same popup cannot interleave with it.
                    synchronized (self) {
                        Post mBean = self.postAndUser.getPost();
                        mBean.setIsDeleted(1);
                        mBean.setNeedUpdate(1);
                        self.postDao.updatePost(mBean);
                        // Only the post branch refreshes the post list widget; deleting a reply
                        // does not.
                        WidgetHelper.notifyPostListWidget(self.getContext());
                    }
                    pid = self.postAndUser.getPost().getPostID();
                } else if (self.popupType == 1) {
                    synchronized (self) {
                        PostReply reply = self.replyAndUser.getReply();
                        reply.setIsDeleted(1);
                        reply.setNeedUpdate(1);
                        self.postReplyDao.update(reply);
                    }
                    pid = self.replyAndUser.getReply().getPostID();
                } else {
                    synchronized (self) {
                        PostReply reply = self.secondReplyAndUser.getReply();
                        reply.setIsDeleted(1);
                        reply.setNeedUpdate(1);
                        self.postReplyDao.update(reply);
                    }
                    pid = self.secondReplyAndUser.getReply().getPostID();
                }
                StudyRoomHelper.showLongToast(self.getContext(), "删除成功~");
                // The parent post's reply count is recomputed only when the post ID is non-blank,
                // so a record without a post ID skips the recount.
                if (StudyRoomHelper.isNonBlankString(pid)) {
                    StudyRoomHelper.updatePostReplyNum(self.getContext(), pid);
                }
                // Replies also update their first-level reply's count and post a ReplyDeleteEvent
                // whose type string names the level removed; deleting a post (type 0) skips both
                // steps.
                if (self.popupType == 1) {
                    StudyRoomHelper.updateReplyFirstReplyNum(self.getContext(), self.replyAndUser.getReply().getFirstReplyID());
                    EventBus.getDefault().post(new ReplyDeleteEvent("TYPE_REPLY", self.replyAndUser.getReply()));
                } else if (self.popupType == 2) {
                    StudyRoomHelper.updateReplyFirstReplyNum(self.getContext(), self.secondReplyAndUser.getReply().getFirstReplyID());
                    EventBus.getDefault().post(new ReplyDeleteEvent("TYPE_SECOND_REPLY", self.secondReplyAndUser.getReply()));
                }
                // These two events are posted for every popupType, after the local writes and
                // recounts have finished.
                EventBus.getDefault().post(new PostRefreshEvent());
                EventBus.getDefault().post(new PushToServerEvent());
                self.dismiss();
                ((BBSMorePopup) target).dismiss();
                break;
            }
            // Flags the lock record deleted and pending upload, saves it, posts
            // UpdateLockRecordEvent and asks LockRecordSyncUtil to sync before closing.
            case 4: {
                LockRecordMorePopup self = (LockRecordMorePopup) target;
                self.lockRecord.setIsDeleted(1);
                self.lockRecord.setNeedUpdate(1);
                self.lockRecordDao.update(self.lockRecord);
                EventBus.getDefault().post(new UpdateLockRecordEvent());
                LockRecordSyncUtil.requestSync(self.getContext());
                self.dismiss();
                break;
            }
            // Quick-pick minute button: its text must parse as an integer, or Integer.parseInt
            // throws NumberFormatException. CommonUtils.toHourMinute splits the minutes and each
            // wheel's default position is set from the parts; the dialog stays open.
            case 5: {
                int minutes = Integer.parseInt(((AutofitTextView) view).getText().toString());
                MoreTimeDialog self = (MoreTimeDialog) target;
                HourMinute hourMinute = CommonUtils.toHourMinute(minutes);
                HourMinuteWheelsBinding binding = self.binding;
                ((NumberWheelLayout) binding.hourWheel).getWheelView().setDefaultPosition(hourMinute.hour);
                ((NumberWheelLayout) binding.minuteWheel).getWheelView().setDefaultPosition(hourMinute.minute);
                break;
            }
            // Abandons a plan: flags it deleted, posts an edit event and a tab refresh, then
            // removes it from the list adapter held by the listener.
            case 6: {
                PlanAbandonItemPopup self = (PlanAbandonItemPopup) target;
                app.shared.SharedScreenListener ref = self.listener;
                Plan p = self.plan;
                // getClass() throws NullPointerException when the listener is null, so in that
                // case the plan is never flagged.
                ref.getClass();
                p.setIsDeleted(1);
                EventBus.getDefault().post(new TabPlanUpdateEvent(p, TabPlanActionType.EDIT));
                EventBus.getDefault().post(new TabPlanRefreshEvent());
                // The adapter is updated after both events are posted. ref.target must be a
                // MixedListAdapter.
                MixedListAdapter.removePlan((MixedListAdapter) ref.target, p);
                break;
            }
            // Only flags the plan deleted and posts UpdatePlanEventForEdit; this branch writes
            // nothing to storage and does not dismiss the popup.
            case 7: {
                PlanItemPopup self = (PlanItemPopup) target;
                self.plan.setIsDeleted(1);
                EventBus.getDefault().post(new UpdatePlanEventForEdit(self.plan));
                break;
            }
            // Reports a cleared selection by passing null to onPlanCollectionChanged; the dialog's
            // listener must be a PlanCollectionListener.
            case 8: {
                SelectListDialog self = (SelectListDialog) target;
                ((PlanCollectionListener) self.listener).onPlanCollectionChanged(null);
                self.dismiss();
                break;
            }
            // Flags the post deleted and saves it through updatePostAndRefresh while holding the
            // popup's monitor, then closes the popup.
            case 9: {
                PostDetailPopup self = (PostDetailPopup) target;
                int type = PostDetailPopup.NO_FLAG;
                synchronized (self) {
                    self.post.setIsDeleted(1);
                    StudyRoomHelper.showLongToast(self.getContext(), "删除成功，请手动返回上一级页面");
                    self.updatePostAndRefresh();
                }
                ((PostDetailPopup) target).dismiss();
                break;
            }
            // item and payload are untyped here: this branch requires item to be a TaskRecord and
            // payload a TaskRecordDao. Unlike kind 11 it posts no events.
            case 10: {
                TaskDateTimesRecordDialog self = (TaskDateTimesRecordDialog) target;
                ((TaskRecord) self.item).setIsDeleted(1);
                ((TaskRecord) self.item).setNeedUpdate(1);
                ((TaskRecordDao) self.payload).updateRecord((TaskRecord) self.item);
                self.dismiss();
                break;
            }
            // Flags the task record deleted and pending upload, saves it, posts a record update
            // event and a task refresh event, then closes the popup.
            case 11: {
                TaskRecordMorePopup self = (TaskRecordMorePopup) target;
                self.record.setIsDeleted(1);
                self.record.setNeedUpdate(1);
                self.recordDao.updateRecord(self.record);
                EventBus.getDefault().post(new UpdateTaskRecordEvent());
                EventBus.getDefault().post(new TaskRefreshEvent());
                self.dismiss();
                break;
            }
            // Builds a fresh query bottom sheet on every click; both checkboxes start from the
            // dialog's current numTypeFilter and lockTypeFilter values.
            case 12: {
                TaskSelectDialog self = (TaskSelectDialog) target;
                BottomSheetDialog dialog = new BottomSheetDialog(self.getContext(), R.style.AppBottomSheetDialogTheme);
                View content = LayoutInflater.from(self.getContext()).inflate(R.layout.dialog_task_select_custom_query, null, false);
                dialog.setContentView(content);
                SmoothCheckBox cbNum = (SmoothCheckBox) content.findViewById(R.id.cb_show_num_type);
                SmoothCheckBox cbLock = (SmoothCheckBox) content.findViewById(R.id.cb_show_lock_type);
                View rowNum = content.findViewById(R.id.ll_row_show_num_type);
                View rowLock = content.findViewById(R.id.ll_row_show_lock_type);
                cbNum.setChecked(self.numTypeFilter);
                cbLock.setChecked(self.lockTypeFilter);
                // Tapping a whole row is routed to its checkbox through CheckBoxClickListener,
                // tagged 1 for the number row and 2 for the lock row.
                rowNum.setOnClickListener(new CheckBoxClickListener(cbNum, 1));
                rowLock.setOnClickListener(new CheckBoxClickListener(cbLock, 2));
                // One TaskSelectQueryCheckListener serves both checkboxes and holds both views, so
                // a change to either is handled with the other's state at hand.
                TaskSelectQueryCheckListener listener = new TaskSelectQueryCheckListener(self, cbNum, cbLock, false);
                cbNum.setOnCheckedChangeListener(listener);
                cbLock.setOnCheckedChangeListener(listener);
                dialog.show();
                // The sheet container is looked up after show(); when it is not found, the default
                // background is kept.
                View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (sheet != null) {
                    sheet.setBackgroundResource(R.drawable.shape_conner_top_white);
                }
                break;
            }
            // Toggles a day chip inside the FrameLayout: the current text color decides the state,
            // turning a drawer_text_color chip white on a pink oval, and anything else back to
            // drawer_text_color with no background.
            case 13: {
                TextView tv = (TextView) ((FrameLayout) view).getChildAt(0);
                Resources res = ((TaskDialog) target).getContext().getResources();
                if (tv.getCurrentTextColor() == res.getColor(R.color.drawer_text_color)) {
                    tv.setTextColor(res.getColor(R.color.white));
                    tv.setBackground(res.getDrawable(R.drawable.shape_oval_pink));
                } else {
                    tv.setTextColor(res.getColor(R.color.drawer_text_color));
                    tv.setBackground(null);
                }
                break;
            }
            // Same toggle as kind 13, except an unselected chip gets a gray oval instead of no
            // background.
            case 14: {
                TextView tv = (TextView) ((FrameLayout) view).getChildAt(0);
                Resources res = ((TaskDialog) target).getContext().getResources();
                if (tv.getCurrentTextColor() == res.getColor(R.color.drawer_text_color)) {
                    tv.setTextColor(res.getColor(R.color.white));
                    tv.setBackground(res.getDrawable(R.drawable.shape_oval_pink));
                } else {
                    tv.setTextColor(res.getColor(R.color.drawer_text_color));
                    tv.setBackground(res.getDrawable(R.drawable.shape_oval_gray));
                }
                break;
            }
            // Opens PageActivity with a bundle naming the tips page under PAGE_STR_ID, then closes
            // the update dialog.
            case 15: {
                Bundle args = TextHelper.createStringBundle("PAGE_STR_ID", "version1_3_0Tips");
                UpdateTipsDialog self = (UpdateTipsDialog) target;
                StudyRoomHelper.startActivityFromContext(self.getContext(), PageActivity.class, args);
                self.dismiss();
                break;
            }
            // Kinds 16 to 18 only close a popup; for 17 the popup is the data field of a
            // MultiPageAdapter.
            case 16:
                ((BottomPopupView) target).dismiss();
                break;
            case 17:
                ((ImageViewerPopupView) ((MultiPageAdapter) target).data).dismiss();
                break;
            case 18:
                ((BottomListPopupView) target).dismiss();
                break;
            case 19:
                ((WeekViewAdapter) target).getClass();
                break;
            // The month layout handles the day cell click itself and receives the clicked view.
            case 20:
                ((MonthViewLayout) target).onDayCellClick(view);
                break;
            // Acts only when the callback in field i is set. A click on view a calls goBack, a
            // click on view c reloads the web view; any other view is disabled for the delay but
            // otherwise ignored.
            case 21: {
                h cb = ((com.alipay.sdk.m.c0.e) target).i;
                if (cb != null) {
                    // Briefly disable the button to ignore repeated taps
                    view.setEnabled(false);
                    // The view is disabled before either comparison, and an EnableViewRunnable for
                    // it is posted to run 256 ms later.
                    com.alipay.sdk.m.c0.e.m.postDelayed(new EnableViewRunnable(0, view), 256L);
                    com.alipay.sdk.m.c0.e outer = (com.alipay.sdk.m.c0.e) target;
                    if (view == outer.a) {
                        com.alipay.sdk.m.c0.H5PayPageHolder handler = (com.alipay.sdk.m.c0.H5PayPageHolder) cb;
                        // Both actions run while holding the H5PayPageHolder's monitor.
                        synchronized (handler) {
                            handler.goBack();
                        }
                    } else if (view == outer.c) {
                        com.alipay.sdk.m.c0.H5PayPageHolder handler = (com.alipay.sdk.m.c0.H5PayPageHolder) cb;
                        synchronized (handler) {
                            outer.getWebView().reload();
                            // The refresh button is hidden while the page
                            // reloads.
                            outer.getRefreshButton().setVisibility(View.INVISIBLE);
                        }
                    }
                }
                break;
            }
            case 22: {
                // Delegating makes this button behave exactly like a tap outside the sheet.
                BottomSheetDialog self = (BottomSheetDialog) target;
                // The cancelable, canceledOnTouchOutside and canceledOnTouchOutsideSet flags are
                // private to the dialog; its own touch_outside view's click checks them (with
                // isShowing() and windowCloseOnTouchOutside) and cancels.
                self.findViewById(com.google.android.material.R.id.touch_outside).performClick();
                break;
            }
            // Every kind not matched above lands here. The URL at the viewer's current position is
            // converted with String.valueOf and downloaded through downloadImageWithPermission; a
            // null entry does nothing.
            default: {
                CustomImageViewerPopupView self = (CustomImageViewerPopupView) target;
                Object url = self.urls.get(self.position);
                if (url != null) {
                    StudyRoomHelper.downloadImageWithPermission(self.getContext(), String.valueOf(url));
                }
                break;
            }
        }
    }
}
