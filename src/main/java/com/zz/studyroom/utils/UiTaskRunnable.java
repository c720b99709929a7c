/*
 * Runs one of many small jobs, chosen by an int code fixed at construction, against a target
 * object that each case casts to the class it expects. Codes 0 to 28 have their own cases and
 * every other code falls to the default, and a target of the wrong class makes run throw
 * ClassCastException. Cases 1 to 3 run syncs that clear a shared running flag under a static lock
 * when they end. Case 1 loops while a new request is queued, and cases 2 and 3 call scheduleSync
 * when one was. Cases 5, 17 and 28 repost the same instance on a Handler to tick once per second,
 * and others show a keyboard, reload a list, or open or close a screen.
 */
package com.zz.studyroom.utils;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFutures;

import com.alipay.sdk.app.H5PayActivity;
import com.facebook.drawee.components.DeferredReleaser;
import com.suke.widget.SwitchButton;
import com.zz.studyroom.activity.BBSPostDetailActivity;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.PlanAddCollectionAct;
import com.zz.studyroom.activity.PlanEditCollectionAct;
import com.zz.studyroom.activity.PlanManageCollectionAct;
import com.zz.studyroom.activity.RoomSettingsAct;
import com.zz.studyroom.activity.TaskGroupAddAct;
import com.zz.studyroom.activity.TaskGroupEditAct;
import com.zz.studyroom.activity.TaskGroupManageAct;
import com.zz.studyroom.activity.TaskRecordAddAct;
import com.zz.studyroom.activity.TestClockAct;
import com.zz.studyroom.activity.TestFlipAct;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.activity.WidgetAddPlanAct;
import com.zz.studyroom.activity.WidgetRefreshAct;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.adapter.MultiTypeAdapter;
import com.zz.studyroom.db.PlanDaoHelper;
import com.zz.studyroom.dialog.TaskRecentViewEditDialog;
import com.fenvevex.event.DrawerRefreshEvent;
import com.fenvevex.event.PostRefreshEvent;
import com.fenvevex.event.PlanFragRefreshEvent;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.fenvevex.event.TabPlanTopColRefreshEvent;
import com.fenvevex.event.TaskRefreshEvent;
import com.zz.studyroom.view.flip.MyClockView;

import authdialog.AuthWebDialog;
import app.binding.CallbackAdapter;
import app.core.AppCore;
import app.handlers.WebClientDispatcher;
import app.listeners.MinuteSelectListener;
import report.ErrorReporter;
import timer.DownCountTimerListener;
import app.ui.LockMoreSettingDialog;
import app.ui.MultiModeDialog;
import app.ui.RoomRankDialog;
import app.ui.TimePickDialog;
import app.widget.SortComparator;
import app.widget.WidgetHelper;

import java.util.ArrayList;
import java.util.Collections;

public final class UiTaskRunnable implements Runnable {

    /**
     * Chooses the case that run executes; it is final, so an instance always performs the same
     * job.
     */
    public final int type;
    /**
     * The object the chosen case acts on, cast again on each use. For example, type 0 needs a
     * LongPressTouchListener and type 5 needs a MyClockView.
     */
    public final Object target;

    public UiTaskRunnable(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Syncs posts and replies for the ThrottledRunnable's context, then posts PostRefreshEvent and
     * refreshes the post list widget. If the sync throws, the event and the widget update are
     * skipped, and the exception leaves the method after the finally block.
     */
    private void syncData() {
        Context context = ((ThrottledRunnable) this.target).context;
        try {
            PostSyncUtil.syncPostsAndReplies(context);
            EventBus.getDefault().post(new PostRefreshEvent());
            WidgetHelper.notifyPostListWidget(context);
        } finally {
            boolean pending;
            // Clearing PostSyncUtil.enabled and reading syncPending happen in one locked block,
            // and scheduleSync is called outside it. This runs whether the sync returned or threw,
            // so a failure never leaves enabled set.
            synchronized (PostSyncUtil.LOCK) {
                PostSyncUtil.enabled = false;
                pending = PostSyncUtil.syncPending;
            }
            if (pending) {
                PostSyncUtil.scheduleSync(context);
            }
        }
    }

    /**
     * Same shape as syncData, for tasks. TaskRefreshEvent is posted only when syncWithServer
     * returns normally. The finally block clears TaskSyncUtil.syncing and reads syncQueued under
     * TaskSyncUtil.LOCK, then calls scheduleSync outside the lock when a sync was queued.
     */
    private void refreshData() {
        Context context = ((ThrottledRunnable) this.target).context;
        try {
            TaskSyncUtil.syncWithServer(context);
            EventBus.getDefault().post(new TaskRefreshEvent());
        } finally {
            boolean queued;
            synchronized (TaskSyncUtil.LOCK) {
                TaskSyncUtil.syncing = false;
                queued = TaskSyncUtil.syncQueued;
            }
            if (queued) {
                TaskSyncUtil.scheduleSync(context);
            }
        }
    }

    @Override
    public final void run() {
        // Only case 1 changes success, and index only drives the release loop of case 23.
        boolean success = true;
        int index = 0;
        switch (this.type) {
            // Queued by LongPressTouchListener on its Handler; passes the listener's view to
            // adapter.onLongClick.
            case 0:
                ((LongPressTouchListener) this.target).adapter.onLongClick(((LongPressTouchListener) this.target).view);
                return;
            case 1:
                Context context = ((ThrottledRunnable) this.target).context;
                // Repeats syncPlans while PlanSyncUtil.queued was set during a pass. queued is
                // cleared under the lock before each pass and read again after it, so a request
                // that arrives mid-pass gets a pass of its own. A single failed pass leaves
                // success false for the whole run: if pass 1 fails and pass 2 succeeds, the
                // callbacks still receive false.
                try {
                    boolean ok;
                    do {
                        synchronized (PlanSyncUtil.LOCK) {
                            PlanSyncUtil.queued = false;
                        }
                        boolean syncPlans = PlanSyncUtil.syncPlans(context);
                        if (!syncPlans) {
                            success = false;
                        }
                        synchronized (PlanSyncUtil.LOCK) {
                            ok = PlanSyncUtil.queued;
                        }
                    } while (ok);
                    // The four refresh events and notifyAllWidgets run once, after the last pass,
                    // and only when no pass threw.
                    EventBus.getDefault().post(new DrawerRefreshEvent());
                    EventBus.getDefault().post(new TabPlanTopColRefreshEvent());
                    EventBus.getDefault().post(new PlanFragRefreshEvent());
                    EventBus.getDefault().post(new TabPlanRefreshEvent());
                    WidgetHelper.notifyAllWidgets(context);
                    return;
                } finally {
                    // Runs on return or throw. It clears PlanSyncUtil.syncing under the lock, then
                    // hands notifyCallbacks the value success holds when the block is left.
                    synchronized (PlanSyncUtil.LOCK) {
                        PlanSyncUtil.syncing = false;
                    }
                    if (!success) {
                        PlanSyncUtil.notifyCallbacks(false);
                    } else {
                        PlanSyncUtil.notifyCallbacks(true);
                    }
                }
            case 2:
                syncData();
                return;
            case 3:
                refreshData();
                return;
            // Runs the work and sets the result on the worker's future. Any Throwable from either
            // call fails the future instead.
            case 4:
                Worker worker = (Worker) this.target;
                try {
                    ListenableWorker.Result result = worker.doWork();
                    WorkerFutures.of(worker).set(result);
                    return;
                } catch (Throwable th) {
                    WorkerFutures.of(worker).setException(th);
                    return;
                }
            case 5:
                // Each tick first decrements overtimeSeconds, and the digits change only once it
                // is at or below 0. The tick then counts down the lowest unit that can give,
                // borrowing from the next. Seconds above 0 count down alone; at 0 seconds a minute
                // is taken and seconds are set to 60 and counted down; with no minutes an hour is
                // taken the same way, and then a day. Example: 0 d 1 h 0 m 0 s gives minuteNum -1
                // and hourNum 0, so the hour branch runs.
                MyClockView myClockView = (MyClockView) this.target;
                int secondNum = myClockView.secondView.getCurrentValue();
                myClockView.overtimeSeconds--;
                if (myClockView.overtimeSeconds <= 0) {
                    if (secondNum > 0) {
                        myClockView.secondView.countDown();
                    } else {
                        int minuteNum = myClockView.getClockMinValue() - 1;
                        if (minuteNum >= 0 && secondNum == 0) {
                            myClockView.minuteView.countDown();
                            myClockView.secondView.setClockTime("60");
                            myClockView.secondView.countDown();
                        } else {
                            int hourNum = myClockView.getClockHourValue() - 1;
                            if (hourNum >= 0 && minuteNum < 0 && secondNum == 0) {
                                myClockView.hourView.countDown();
                                myClockView.minuteView.setClockTime("60");
                                myClockView.minuteView.countDown();
                                myClockView.secondView.setClockTime("60");
                                myClockView.secondView.countDown();
                            } else {
                                int dayValue = myClockView.getClockDayValue();
                                int dayNum = dayValue - 1;
                                // A day value of 0 gives dayNum -1. The clock then stops by
                                // clearing isRunning, and a toast is shown on the listener when
                                // one is set; the check below removes this task instead of
                                // reposting it.
                                if (dayNum < 0) {
                                    myClockView.isRunning = false;
                                    DownCountTimerListener downCountTimerListener = myClockView.listener;
                                    if (downCountTimerListener != null) {
                                        Toast.makeText((TestClockAct) downCountTimerListener, "结束了", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // With a day left, the views are reset to seconds 60, minutes
                                    // 60, hours 24 and the current day value, and each is counted
                                    // down once.
                                    Log.e("day----->", dayNum + "    ");
                                    myClockView.secondView.setClockTime("60");
                                    myClockView.minuteView.setClockTime("60");
                                    myClockView.hourView.setClockTime("24");
                                    myClockView.dayView.setClockTime("" + dayValue);
                                    myClockView.secondView.countDown();
                                    myClockView.minuteView.countDown();
                                    myClockView.hourView.countDown();
                                    myClockView.dayView.countDown();
                                }
                            }
                        }
                    }
                }
                // Reposts this same instance 1000 ms later while isRunning stays true, which makes
                // the one-second tick. Once isRunning is false, any queued copy is removed.
                if (myClockView.isRunning) {
                    myClockView.handler.postDelayed(this, 1000);
                    return;
                } else {
                    myClockView.handler.removeCallbacks(this);
                    return;
                }
            // An Exception from log cleanup is handed to ErrorReporter instead of leaving run; an
            // Error still propagates.
            case 6:
                try {
                    AppCore.Companion.cleanOldLogs((AppCore) this.target);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                return;
            // Loads one more page above the first loaded one, unless page 1 is already first. The
            // field is decremented before the call, so insertPreviousPage gets the new number: a
            // firstLoadedPage of 3 becomes 2, and page 2 is inserted.
            case 7:
                BBSPostDetailActivity bBSPostDetailActivity = (BBSPostDetailActivity) this.target;
                int firstLoadedPage = bBSPostDetailActivity.firstLoadedPage;
                if (firstLoadedPage != 1) {
                    bBSPostDetailActivity.firstLoadedPage = firstLoadedPage - 1;
                    BBSPostDetailActivity.insertPreviousPage(bBSPostDetailActivity, bBSPostDetailActivity.firstLoadedPage);
                    return;
                }
                return;
            case 8:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.getClass();
                AppUtils.startActivityFromContext(mainActivity, VipChargeActivity.class, null);
                return;
            // This and the other keyboard cases below each show the keyboard for their own
            // editText.
            case 9:
                PlanAddCollectionAct planAddCollectionAct = (PlanAddCollectionAct) this.target;
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE. SHOW_IMPLICIT marks
                // the request as not made by the user, so the system may decline to show the
                // keyboard.
                InputMethodManager inputMethodManager = (InputMethodManager) planAddCollectionAct.getSystemService("input_method");
                inputMethodManager.showSoftInput((EditText) planAddCollectionAct.binding.etCollectionName, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 10:
                PlanEditCollectionAct planEditCollectionAct = (PlanEditCollectionAct) this.target;
                InputMethodManager inputMethodManager2 = (InputMethodManager) planEditCollectionAct.getSystemService("input_method");
                inputMethodManager2.showSoftInput((EditText) planEditCollectionAct.binding.first, InputMethodManager.SHOW_IMPLICIT);
                return;
            // Rereads the collections through PlanDaoHelper and sorts them with SortComparator(3).
            // The one list object is then stored both in the activity's collections field and in
            // the adapter's items, and notifyDataSetChanged rebinds every row.
            case 11:
                int i = PlanManageCollectionAct.UNUSED_INT;
                PlanManageCollectionAct planManageCollectionAct = (PlanManageCollectionAct) this.target;
                ArrayList collectionList = PlanDaoHelper.getCollectionList(planManageCollectionAct);
                Collections.sort(collectionList, new SortComparator(3));
                planManageCollectionAct.collections = collectionList;
                MultiTypeAdapter multiTypeAdapter = planManageCollectionAct.adapter;
                multiTypeAdapter.items = collectionList;
                multiTypeAdapter.notifyDataSetChanged();
                return;
            // The target's own target is the RoomSettingsAct. This case sets the privacy switch
            // back to off, shows a long toast and opens VipChargeActivity.
            case 12:
                CallbackAdapter callbackAdapter = (CallbackAdapter) this.target;
                ((RoomSettingsAct) callbackAdapter.target).binding.swIsPrivacy.setChecked(false);
                AppUtils.showLongToast((RoomSettingsAct) callbackAdapter.target, "升级会员，开启标题隐藏独享功能");
                AppUtils.startActivityFromContext((RoomSettingsAct) callbackAdapter.target, VipChargeActivity.class, null);
                return;
            case 13:
                TaskGroupAddAct taskGroupAddAct = (TaskGroupAddAct) this.target;
                InputMethodManager inputMethodManager3 = (InputMethodManager) taskGroupAddAct.getSystemService("input_method");
                inputMethodManager3.showSoftInput((EditText) taskGroupAddAct.binding.data, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 14:
                TaskGroupEditAct taskGroupEditAct = (TaskGroupEditAct) this.target;
                InputMethodManager inputMethodManager4 = (InputMethodManager) taskGroupEditAct.getSystemService("input_method");
                inputMethodManager4.showSoftInput((EditText) taskGroupEditAct.binding.etCollectionName, InputMethodManager.SHOW_IMPLICIT);
                return;
            // Like case 11, for task groups. The result of findNoDeletedNoClosed is cast to
            // ArrayList, so the DAO has to return one; it is shared between the activity and the
            // MixedListAdapter, then rebound.
            case 15:
                int i2 = TaskGroupManageAct.INITIAL_INDEX;
                TaskGroupManageAct taskGroupManageAct = (TaskGroupManageAct) this.target;
                ArrayList findNoDeletedNoClosed = (ArrayList) taskGroupManageAct.taskGroupDao.findNoDeletedNoClosed();
                taskGroupManageAct.groups = findNoDeletedNoClosed;
                MixedListAdapter mixedListAdapter = taskGroupManageAct.adapter;
                mixedListAdapter.items = findNoDeletedNoClosed;
                mixedListAdapter.notifyDataSetChanged();
                return;
            case 16:
                TaskRecordAddAct taskRecordAddAct = (TaskRecordAddAct) this.target;
                taskRecordAddAct.getClass();
                InputMethodManager inputMethodManager5 = (InputMethodManager) taskRecordAddAct.getSystemService("input_method");
                inputMethodManager5.showSoftInput(taskRecordAddAct.binding.editNum, InputMethodManager.SHOW_IMPLICIT);
                return;
            // The same borrowing tick as case 5, on TestFlipAct's binding, with hours as the
            // highest unit. When no second, minute or hour is left to take, isRunning is cleared
            // with no toast, and the check below removes the task.
            case 17:
                TestFlipAct testFlipAct = (TestFlipAct) this.target;
                int flipSecondNum = testFlipAct.binding.secondView.getCurrentValue();
                testFlipAct.overtimeSeconds--;
                if (testFlipAct.overtimeSeconds <= 0) {
                    if (flipSecondNum > 0) {
                        testFlipAct.binding.secondView.countDown();
                    } else {
                        int flipMinuteValue = testFlipAct.binding.minuteView.getCurrentValue();
                        int flipMinuteNum = flipMinuteValue - 1;
                        if (flipMinuteNum >= 0 && flipSecondNum == 0) {
                            testFlipAct.binding.minuteView.countDown();
                            testFlipAct.binding.secondView.setClockTime("60");
                            testFlipAct.binding.secondView.countDown();
                        } else {
                            int flipHourNum = testFlipAct.binding.hourView.getCurrentValue() - 1;
                            if (flipHourNum < 0 || flipMinuteNum >= 0 || flipSecondNum != 0) {
                                testFlipAct.isRunning = false;
                            } else {
                                testFlipAct.binding.hourView.countDown();
                                testFlipAct.binding.minuteView.setClockTime("60");
                                testFlipAct.binding.minuteView.countDown();
                                testFlipAct.binding.secondView.setClockTime("60");
                                testFlipAct.binding.secondView.countDown();
                            }
                        }
                    }
                }
                if (testFlipAct.isRunning) {
                    testFlipAct.handler.postDelayed(this, 1000);
                    return;
                } else {
                    testFlipAct.handler.removeCallbacks(this);
                    return;
                }
            // Cases 18, 20 and 22 each make a single call on their target activity:
            // requestOrderInfo for VipChargeActivity, and finish for WidgetRefreshAct and
            // H5PayActivity.
            case 18:
                int i3 = VipChargeActivity.DEFAULT_FLAG;
                ((VipChargeActivity) this.target).requestOrderInfo();
                return;
            case 19:
                WidgetAddPlanAct widgetAddPlanAct = (WidgetAddPlanAct) this.target;
                InputMethodManager inputMethodManager6 = (InputMethodManager) widgetAddPlanAct.getSystemService("input_method");
                inputMethodManager6.showSoftInput(widgetAddPlanAct.binding.editText, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 20:
                ((WidgetRefreshAct) this.target).finish();
                return;
            case 21:
                SwitchButton switchButton = (SwitchButton) this.target;
                // SwitchButton's pending-drag state (its private animateState, isTouchingDown,
                // valueAnimator and before/after view states) has no public form; setting its own
                // checked state again redraws the button in that state.
                switchButton.setChecked(switchButton.isChecked());
                return;
            case 22:
                ((H5PayActivity) this.target).finish();
                return;
            case 23:
                // Swap the two lists under the lock, then run the swapped-in entries
                ArrayList swapped;
                synchronized (((app.release.DeferredReleaseQueue) this.target).lock) {
                    app.release.DeferredReleaseQueue queue = (app.release.DeferredReleaseQueue) this.target;
                    ArrayList current = queue.releasing;
                    swapped = queue.pending;
                    queue.releasing = swapped;
                    queue.pending = current;
                }
                // Entries now in releasing run outside the lock, so pending can take new entries meanwhile. size
                // is read once, and releasing is cleared afterwards so the next swap hands back an empty
                // list.
                int size = swapped.size();
                // Each entry is read through target.releasing, which after the swap is the same
                // list as swapped.
                while (index < size) {
                    ((DeferredReleaser.Releasable) ((app.release.DeferredReleaseQueue) this.target).releasing.get(index)).release();
                    index++;
                }
                ((app.release.DeferredReleaseQueue) this.target).releasing.clear();
                return;
            // The dialog is reached through the WebClientDispatcher's target. authUrl is loaded
            // only when its WebView is non-null; otherwise nothing happens.
            case 24:
                AuthWebDialog authWebDialog = (AuthWebDialog) ((WebClientDispatcher) this.target).target;
                WebView webView = authWebDialog.webView;
                if (webView != null) {
                    webView.loadUrl(authWebDialog.authUrl);
                    return;
                }
                return;
            // Turns off the switch on the LockMoreSettingDialog that is reached through the
            // MinuteSelectListener's target.
            case 25:
                ((SwitchButton) ((LockMoreSettingDialog) ((MinuteSelectListener) this.target).target).binding.switchButton).setChecked(false);
                return;
            case 26:
                MultiModeDialog multiModeDialog = (MultiModeDialog) this.target;
                InputMethodManager inputMethodManager7 = (InputMethodManager) multiModeDialog.getContext().getSystemService("input_method");
                inputMethodManager7.showSoftInput((EditText) ((AppCore) multiModeDialog.viewBinding).primary, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 27:
                ((RoomRankDialog) this.target).updateRanking();
                return;
            // Refreshes the picker and reposts this instance 1000 ms later on every run. No
            // condition here stops it, so it repeats once per second until it is removed from the
            // dialog's handler.
            case 28:
                TimePickDialog timePickDialog = (TimePickDialog) this.target;
                timePickDialog.timePicker.refresh();
                timePickDialog.handler.postDelayed(this, 1000);
                return;
            // Any code not listed above ends here, including negative codes and codes above 28,
            // and needs a TaskRecentViewEditDialog target. It shows the keyboard for the EditText
            // held in views.target.
            default:
                TaskRecentViewEditDialog taskRecentViewEditDialog = (TaskRecentViewEditDialog) this.target;
                InputMethodManager inputMethodManager8 = (InputMethodManager) taskRecentViewEditDialog.getContext().getSystemService("input_method");
                inputMethodManager8.showSoftInput((EditText) taskRecentViewEditDialog.views.target, InputMethodManager.SHOW_IMPLICIT);
                return;
        }
    }
}
