/*
 * Runs one of many small, unrelated tasks, chosen by an integer opcode, and reads its two payload
 * objects through casts that only the chosen case uses. Cases 0, 1, 12, 13, 19 and 26 drive
 * background work: they start a worker once a prerequisite future settles, collect its result,
 * schedule delayed work, track constraints and update foreground notifications. The other cases
 * collapse list items, soft-delete task records, schedule reminders, run payment and report calls,
 * show login dialogs, stop activities by reflection and expand a bottom sheet. The instance's
 * fields are final. Any shared state lives in the referenced objects, plus the static report
 * result that case 20 writes.
 */
package androidx.work.impl;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.view.CompressOrCancelRunnable;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Worker;

import api.BaseApiClient;
import auth.AuthClient;
import authdialog.AuthWebDialog.Listener;
import com.tencent.connect.auth.QQToken;
import authdialog.AuthWebDialog;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import bridge.ScriptBridge;
import app.binding.CallbackAdapter;
import com.alipay.sdk.app.PayTask;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tencent.open.web.security.JniInterface;
import com.zz.studyroom.activity.LockBgCollectListAct;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.adapter.TaskRunnable;
import com.zz.studyroom.adapter.TaskActionClickListener;
import com.zz.studyroom.adapter.TaskAdapter;
import com.zz.studyroom.adapter.TaskClickListener;
import com.zz.studyroom.adapter.TaskSquareAdapter;
import com.zz.studyroom.bean.OrderInfo;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.fragment.TaskStatFragment;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.CommonUtils;
import common.EventLog;
import io.reactivex.Single;
import androidx.work.impl.model.WorkSpecKt;
import compress.PhotoCompressor;
import auth.AuthListener;
import config.SdkConfig;
import consumers.CallbackConsumer;
import dialogs.InstallPromptDialog;
import com.tencent.tauth.UiError;
import events.EventDispatcher;
import events.PendingEvent;
import foreground.ForegroundDispatcher;
import foregroundwork.ForegroundUpdateTask;
import foregroundwork.ForegroundUpdater;
import functions.ValueConsumer;
import androidx.work.impl.utils.futures.SettableFuture;
import color.cam.TypefaceHolder;
import handlers.DialogHandler;
import app.listener.MatterSelectListener;
import app.dispatch.DispatchHolder;
import app.compat.util.AppUtils;
import payment.PayCallback;
import payment.PayFlow;
import recreation.ActivityStopper;
import recreation.RecreationCallbacks;
import imagecompress.ImageCompressor;
import results.PayResults;
import scheduling.DelayedWorkScheduler;
import androidx.work.impl.model.WorkSpec;
import com.bumptech.glide.util.Util;
import trace.PayContext;
import com.tencent.tauth.IUiListener;
import androidx.work.ForegroundInfo;
import workcore.WorkLogger;
import androidx.work.ListenableWorker.Result;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * The opcode and the payload types must agree. A mismatched pair is accepted at construction and
 * only fails with ClassCastException when run executes.
 */
public final class OpcodeRunnable implements Runnable {
    /**
     * Values 0 through 28 each have their own case. Any other value, including negatives, falls
     * through to the default bottom-sheet branch.
     */
    public final int opcode;
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order second, first, opcode. This is the reverse of the other
     * constructor, so callers must not swap the payloads.
     */
    public OpcodeRunnable(Object second, Object first, int opcode) {
        this.opcode = opcode;
        this.second = second;
        this.first = first;
    }

    /**
     * The arguments follow field order: opcode, then first, then second.
     */
    public OpcodeRunnable(int opcode, Object first, Object second, boolean flag) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                WorkerWrapper wrapper = (WorkerWrapper) this.second;
                // If the worker's result future is already cancelled, nothing is started.
                if (wrapper.mWorkerResultFuture.isCancelled()) {
                    return;
                }
                try {
                    ((SettableFuture) this.first).get();
                    WorkLogger.get().debug(WorkerWrapper.TAG, "Starting work for " + wrapper.mWorkSpec.workerClassName);
                    // setFuture links the result future to the future returned by startWork, so
                    // the result completes when the worker's own future does.
                    wrapper.mWorkerResultFuture.setFuture(wrapper.mWorker.startWork());
                } catch (Throwable t) {
                    wrapper.mWorkerResultFuture.setException(t);
                }
                break;
            }
            case 1: {
                String workDescription = (String) this.first;
                WorkerWrapper wrapper = (WorkerWrapper) this.second;
                // The nested tries separate a cancellation from a failure. Whichever path is
                // taken, the finally block still calls onWorkFinished exactly once.
                try {
                    try {
                        Result result = wrapper.mWorkerResultFuture.get();
                        // A null result is only logged. mResult keeps whatever it held before, so the
                        // failure treatment depends on that earlier value.
                        if (result == null) {
                            WorkLogger.get().error(WorkerWrapper.TAG, wrapper.mWorkSpec.workerClassName + " returned a null result. Treating it as a failure.");
                        } else {
                            WorkLogger.get().debug(WorkerWrapper.TAG, wrapper.mWorkSpec.workerClassName + " returned a " + result + ".");
                            wrapper.mResult = result;
                        }
                    } catch (InterruptedException | ExecutionException e) {
                        WorkLogger.get().failure(WorkerWrapper.TAG, workDescription + " failed because it threw an exception/error", e);
                    }
                } catch (CancellationException e) {
                    WorkLogger logger = WorkLogger.get();
                    String tag = WorkerWrapper.TAG;
                    String message = workDescription + " was cancelled";
                    // A level of 4 matches Log.INFO. The cancellation is therefore logged only
                    // when the logger is set to INFO or a more verbose level.
                    if (logger.level <= 4) {
                        Log.i(tag, message, e);
                    }
                } finally {
                    wrapper.onWorkFinished();
                }
                break;
            }
            case 2:
                throw null;
            case 3: {
                HardwareConfigState bitmapGate = HardwareConfigState.getInstance();
                bitmapGate.getClass();
                // This throws if it is not called on the main thread, so the gate is only
                // unblocked from there.
                Util.assertMainThread();
                bitmapGate.unblockHardwareBitmaps();
                ((com.bumptech.glide.manager.FirstFrameDrawListener) this.second).waiter.isFirstFrameSet = true;
                View view = ((com.bumptech.glide.manager.FirstFrameDrawListener) this.second).view;
                com.bumptech.glide.manager.FirstFrameDrawListener drawListener = (com.bumptech.glide.manager.FirstFrameDrawListener) this.first;
                // The listener held in first is detached from the view held in second, so later
                // draws of that view no longer reach it.
                view.getViewTreeObserver().removeOnDrawListener(drawListener);
                ((com.bumptech.glide.manager.FirstFrameDrawListener) this.second).waiter.pendingActivities.clear();
                break;
            }
            case 4: {
                Long taskId = (Long) this.first;
                // A null id means there is nothing to collapse, so no rebind happens.
                if (taskId == null) {
                    break;
                }
                androidx.activity.DispatchRunnable callback = (androidx.activity.DispatchRunnable) this.second;
                // The item collapses only while the adapter still has this same task selected. For
                // example, with selectedTaskId 42 and taskId 42 the selection is cleared; if the
                // user has selected task 7 in the meantime, nothing changes.
                if (!taskId.equals(((TaskActionClickListener) ((TaskRunnable) callback.target).owner).adapter.selectedTaskId)) {
                    break;
                }
                TaskActionClickListener taskActionClickListener = (TaskActionClickListener) ((TaskRunnable) callback.target).owner;
                taskActionClickListener.adapter.selectedTaskId = null;
                // The "EXPAND" payload requests a partial rebind of that single position rather
                // than a full rebind.
                taskActionClickListener.adapter.notifyItemChanged(taskActionClickListener.position, "EXPAND");
                break;
            }
            case 5: {
                TaskActionClickListener taskActionClickListener = (TaskActionClickListener) this.second;
                TaskAdapter taskAdapter = taskActionClickListener.adapter;
                Task task = (Task) this.first;
                // The most recent record is soft-deleted. Both flags are set and written back
                // rather than removing the row, and a task with no records skips straight to the
                // helper call.
                TaskRecord lastRecord = taskAdapter.taskRecordDao.findLastByTaskIDOrderCreateTime(task.getId());
                if (lastRecord != null) {
                    lastRecord.setIsDeleted(1);
                    lastRecord.setNeedUpdate(1);
                    taskAdapter.taskRecordDao.updateRecord(lastRecord);
                }
                StudyRoomHelper.onRecordDeleted(taskAdapter.context, task);
                Handler handler = taskAdapter.handler;
                if (handler != null) {
                    // The follow-up, opcode 17 wrapping this runnable, runs on the adapter's
                    // handler. If the handler is null, the deletion still happens but the
                    // follow-up is skipped.
                    handler.post(new androidx.activity.DispatchRunnable(17, this));
                }
                break;
            }
            case 6: {
                Long taskId = (Long) this.first;
                if (taskId == null) {
                    break;
                }
                androidx.activity.DispatchRunnable callback = (androidx.activity.DispatchRunnable) this.second;
                // This mirrors case 4 for the square adapter: a null or stale id leaves the item
                // that is currently expanded alone.
                if (!taskId.equals(((TaskClickListener) ((TaskRunnable) callback.target).owner).listAdapter.expandedId)) {
                    break;
                }
                TaskClickListener taskClickListener = (TaskClickListener) ((TaskRunnable) callback.target).owner;
                taskClickListener.listAdapter.expandedId = null;
                taskClickListener.listAdapter.notifyItemChanged(taskClickListener.position, "EXPAND");
                break;
            }
            case 7: {
                TaskClickListener taskClickListener = (TaskClickListener) this.second;
                TaskSquareAdapter taskSquareAdapter = taskClickListener.listAdapter;
                Task task = (Task) this.first;
                TaskRecord lastRecord = taskSquareAdapter.taskRecordDao.findLastByTaskIDOrderCreateTime(task.getId());
                if (lastRecord != null) {
                    lastRecord.setIsDeleted(1);
                    lastRecord.setNeedUpdate(1);
                    taskSquareAdapter.taskRecordDao.updateRecord(lastRecord);
                }
                // This differs from case 5 in two ways: the adapter's activity is the context, and
                // the posted follow-up uses opcode 19.
                StudyRoomHelper.onRecordDeleted(taskSquareAdapter.activity, task);
                Handler handler = taskSquareAdapter.handler;
                if (handler != null) {
                    handler.post(new androidx.activity.DispatchRunnable(19, this));
                }
                break;
            }
            case 8: {
                androidx.appcompat.app.SharedCallback callback = (androidx.appcompat.app.SharedCallback) this.second;
                // This check skips the scope switch when the fragment was detached before this
                // runnable ran.
                if (((TaskStatFragment) callback.target).getActivity() != null && ((TaskStatFragment) callback.target).isAdded()) {
                    ((TaskStatFragment) callback.target).switchScope((String) this.first);
                }
                break;
            }
            case 9:
                ((RecreationCallbacks) this.first).currentToken = this.second;
                break;
            case 10:
                ((Application) this.first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.second);
                break;
            case 11:
                try {
                    Method method = ActivityStopper.stopWithReasonMethod;
                    Object token = this.second;
                    Object mainThread = this.first;
                    if (method != null) {
                        // The three-argument stop method, which takes a reason string, is
                        // preferred. The two-argument form is used only when the reflective lookup
                        // did not find it.
                        method.invoke(mainThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityStopper.stopMethod.invoke(mainThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only the framework's own "Unable to stop" failure is propagated
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    // Any other failure from the reflective call is logged and swallowed, so the
                    // caller continues.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                break;
            case 12:
                try {
                    ((Worker) this.second).getClass();
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable t) {
                    ((SettableFuture) this.first).setException(t);
                }
                break;
            case 13: {
                WorkSpec spec = (WorkSpec) this.first;
                WorkLogger.get().debug(DelayedWorkScheduler.TAG, "Scheduling work " + spec.id);
                ((DelayedWorkScheduler) this.second).scheduler.schedule(spec);
                break;
            }
            case 14:
                ((EventDispatcher) this.first).dispatch((PendingEvent) this.second);
                break;
            case 15: {
                CallbackAdapter hostCallback = (CallbackAdapter) this.second;
                PhotoCompressor compressor = PhotoCompressor.from((LockBgCollectListAct) hostCallback.target, (File) this.first);
                com.google.android.material.textfield.CompressOptions options = compressor.options;
                // The compression settings are a 2048 KB size cap, JPEG output and a gear value of
                // 4, all set before toSingle builds the task.
                options.maxSizeKb = 2048;
                options.format = Bitmap.CompressFormat.JPEG;
                options.gear = 4;
                Single<File> compressTask = compressor.toSingle();
                androidx.appcompat.app.SharedCallback onSuccess = new androidx.appcompat.app.SharedCallback(27, this);
                CallbackConsumer onError = new CallbackConsumer(2, this);
                // Subscribing starts the compression. The success callback (opcode 27) and the
                // error consumer (opcode 2) both receive this runnable, giving them access to the
                // file and the host callback.
                compressTask.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<File>(onSuccess, onError));
                break;
            }
            case 16: {
                VipChargeActivity vipChargeActivity = (VipChargeActivity) this.second;
                // payV2 returns only once the payment call has finished. Its result map is passed
                // back as a message rather than handled on this thread.
                Map<String, String> aliPay = new PayTask(vipChargeActivity).payV2((String) this.first, true);
                CommonUtils.log("AliPay Result=" + aliPay.toString());
                Message message = new Message();
                message.what = 99;
                message.obj = aliPay;
                // What code 99 with the result map in obj lets the activity's handler process the
                // result on the handler's own thread.
                vipChargeActivity.handler.sendMessage(message);
                break;
            }
            case 17: {
                FragmentActivity fragmentActivity = (FragmentActivity) this.first;
                // Existing reminder work is cancelled first, so a new order replaces any earlier
                // reminders instead of adding to them. Orders that are not "month" end up with no
                // reminders.
                AppUtils.cancelVipChargeWorks(fragmentActivity);
                OrderInfo orderInfo = (OrderInfo) this.second;
                if (orderInfo.getOrderType().equals("month")) {
                    // Month counts of 12, 24 and 36 get three reminders: (3,21), (15,12) and
                    // (30,12). Any other count, such as 3, gets two: (2,21) and (6,12). Month
                    // orders need a non-null monthType for these comparisons.
                    if (orderInfo.getMonthType().intValue() != 12 && orderInfo.getMonthType().intValue() != 24
                            && orderInfo.getMonthType().intValue() != 36) {
                        AppUtils.scheduleVipReminder(fragmentActivity, 2, 21, orderInfo);
                        AppUtils.scheduleVipReminder(fragmentActivity, 6, 12, orderInfo);
                    } else {
                        AppUtils.scheduleVipReminder(fragmentActivity, 3, 21, orderInfo);
                        AppUtils.scheduleVipReminder(fragmentActivity, 15, 12, orderInfo);
                        AppUtils.scheduleVipReminder(fragmentActivity, 30, 12, orderInfo);
                    }
                }
                break;
            }
            case 18:
                ((io.reactivex.internal.operators.observable.ObservableSubscribeOn) this.second).source()
                        .subscribe((io.reactivex.Observer) this.first);
                break;
            case 19: {
                WorkSpec spec = null;
                ForegroundDispatcher dispatcher = (ForegroundDispatcher) this.second;
                WorkProcessor processor = dispatcher.workManager.processor;
                String workId = (String) this.first;
                // The work is looked up under the processor's lock, among the foreground work first and then the enqueued.
                // Only the spec is read while that lock is held.
                synchronized (processor.lock) {
                    WorkerWrapper wrapper = processor.foregroundWorkMap.get(workId);
                    if (wrapper == null) {
                        wrapper = processor.enqueuedWorkMap.get(workId);
                    }
                    if (wrapper != null) {
                        spec = wrapper.mWorkSpec;
                    }
                }
                // Only specs that have constraints are tracked. Unknown work, or work without
                // constraints, changes nothing.
                if (spec != null && spec.hasConstraints()) {
                    synchronized (dispatcher.lock) {
                        dispatcher.specsById.put(WorkSpecKt.generationalId(spec), spec);
                        dispatcher.trackedSpecs.add(spec);
                        // The tracker receives the whole tracked collection, not just the new
                        // spec, so it keeps monitoring every spec added earlier.
                        dispatcher.constraintsTracker.replace(dispatcher.trackedSpecs);
                    }
                }
                break;
            }
            case 20:
                try {
                    // On success, the static reportResult holds the service's response. Readers of
                    // that field see either this response or the failure object built below.
                    ImageCompressor.reportResult = ((DataReportService) ((ImageCompressor) this.second).holder).reportData((DataReportRequest) this.first);
                    Log.d("APSecuritySdk", "rpc success");
                } catch (Throwable t) {
                    DataReportResult dataReportResult = new DataReportResult();
                    ImageCompressor.reportResult = dataReportResult;
                    dataReportResult.success = false;
                    StringWriter stringWriter = new StringWriter();
                    t.printStackTrace(new PrintWriter(stringWriter));
                    // The failure result carries success false and a resultCode that ends with the
                    // full stack trace. The same trace is written again, separately, for the debug
                    // log.
                    dataReportResult.resultCode = "static data rpc upload error, " + stringWriter.toString();
                    StringWriter stringWriter2 = new StringWriter();
                    t.printStackTrace(new PrintWriter(stringWriter2));
                    Log.d("APSecuritySdk", "rpc failed:" + stringWriter2.toString());
                }
                break;
            case 21: {
                PayFlow payFlow = (PayFlow) this.second;
                PayContext payContext = payFlow.context;
                // A pay context whose activity was never created is always recorded as an event.
                // Only when failFast is configured is the flow marked interrupted and the fallback
                // result delivered to the callback.
                if (!payContext.activityCreated) {
                    EventLog.record(payContext, "biz", "ErrActNotCreated", "");
                    boolean failFast = SdkConfig.getInstance().failFast;
                    if (failFast) {
                        payFlow.context.interrupted = true;
                        ((PayCallback) this.first).onResult(PayResults.fallback());
                    }
                }
                break;
            }
            case 22: {
                ConditionVariable conditionVariable = (ConditionVariable) this.second;
                try {
                    ((Runnable) this.first).run();
                } finally {
                    // The condition variable opens in finally, so a thread blocked on it wakes
                    // even if the runnable throws.
                    conditionVariable.open();
                }
                break;
            }
            case 23: {
                TypefaceHolder palette = (TypefaceHolder) ((MatterSelectListener) this.first).target;
                // A null target means there is nothing to style, so the typeface is dropped.
                if (palette != null) {
                    palette.applyTypeface((Typeface) this.second);
                }
                break;
            }
            case 24:
                ((ValueConsumer) this.first).accept(this.second);
                break;
            case 25: {
                androidx.appcompat.app.SerialExecutor serialExecutor = (androidx.appcompat.app.SerialExecutor) this.first;
                try {
                    ((Runnable) this.second).run();
                } finally {
                    // The follow-up call on the executor runs under its lock even when the
                    // runnable throws, so a failing task can't stall the ones after it.
                    synchronized (serialExecutor.lock) {
                        serialExecutor.scheduleNext();
                    }
                }
                break;
            }
            case 26: {
                ForegroundUpdateTask updateTask = (ForegroundUpdateTask) this.second;
                // A cancelled update task returns early without waiting on the ForegroundInfo
                // future.
                if (updateTask.future.isCancelled()) {
                    break;
                }
                try {
                    // This blocks until the worker's ForegroundInfo future settles. Failure or
                    // cancellation of that future lands in the catch below.
                    ForegroundInfo details = (ForegroundInfo) ((SettableFuture) this.first).get();
                    // A missing ForegroundInfo becomes an IllegalStateException and is
                    // delivered through the update future.
                    if (details == null) {
                        throw new IllegalStateException("Worker was marked important (" + updateTask.spec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                    WorkLogger.get().debug(ForegroundUpdateTask.TAG, "Updating notification for " + updateTask.spec.workerClassName);
                    SettableFuture<Void> future = updateTask.future;
                    ForegroundUpdater updater = updateTask.updater;
                    Context context = updateTask.context;
                    UUID id = updateTask.worker.getId();
                    updater.getClass();
                    SettableFuture<Void> updateFuture = SettableFuture.create();
                    updater.executor.submit(new androidx.media.StartForegroundRunnable(updater, updateFuture, id, details, context, 2));
                    // updateFuture is handed to the runnable submitted to the updater's executor,
                    // with opcode 2. setFuture then makes the task's future complete whenever
                    // updateFuture does.
                    future.setFuture(updateFuture);
                } catch (Throwable t) {
                    updateTask.future.setException(t);
                }
                break;
            }
            case 27: {
                boolean secureLibLoaded = JniInterface.isJniOk;
                CompressOrCancelRunnable request = (CompressOrCancelRunnable) this.second;
                Activity activity = (Activity) this.first;
                IUiListener uiListener = (IUiListener) request.c;
                BaseApiClient client = (AuthClient) request.d;
                // When the native check passes, a login web dialog is built and shown. Otherwise
                // an install prompt built from the client's URL is shown instead.
                if (secureLibLoaded) {
                    String tag = AuthClient.TAG;
                    QQToken session = client.session;
                    AuthWebDialog authWebDialog = new AuthWebDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                    authWebDialog.loaded = false;
                    authWebDialog.pageStartTime = 0L;
                    // The page timeout is 30000 ms, or 30 seconds.
                    authWebDialog.timeoutMillis = 30000L;
                    authWebDialog.activity = activity;
                    String url = authWebDialog.authUrl = (String) request.b;
                    session.getClass();
                    Listener authListener = authWebDialog.listener = new AuthListener(authWebDialog, url, uiListener);
                    // The dialog handler is bound to the activity's main looper, so its messages
                    // run on the UI thread.
                    authWebDialog.handler = new DialogHandler(authWebDialog, authListener, activity.getMainLooper(), 1);
                    authWebDialog.action = "action_login";
                    authWebDialog.bridge = new ScriptBridge();
                    authWebDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    // The dialog is shown only if the activity is not finishing. A finishing
                    // activity gets no dialog and no callback from this branch.
                    if (!activity.isFinishing()) {
                        authWebDialog.show();
                    }
                } else {
                    DispatchHolder.warn("openSDK_LOG.AuthAgent", "OpenUi, secure so load failed, goto download QQ.");
                    Object sharedState = InstallPromptDialog.sharedState;
                    String tag = AuthClient.TAG;
                    String url = client.buildUrl();
                    Dialog installDialog = new InstallPromptDialog(activity, url, uiListener, client.session);
                    if (!activity.isFinishing()) {
                        installDialog.show();
                    }
                }
                break;
            }
            case 28: {
                String timeoutUrl = (String) this.first;
                AuthWebDialog authWebDialog = (AuthWebDialog) this.second;
                DispatchHolder.info("openSDK_LOG.AuthDialog", "-->timeoutUrl: " + timeoutUrl + " | mRetryUrl: " + authWebDialog.currentUrl);
                // A timeout applies only while the dialog is still on the URL that timed out. If
                // navigation has already moved to another URL, the stale timeout is ignored.
                if (timeoutUrl.equals(authWebDialog.currentUrl)) {
                    // The listener receives error code 9002 with the current URL, and the dialog
                    // is then dismissed.
                    authWebDialog.listener.onError(new UiError(9002,
                            "\u8bf7\u6c42\u9875\u9762\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01",
                            authWebDialog.currentUrl));
                    authWebDialog.dismiss();
                }
                break;
            }
            default: {
                View view = (View) this.first;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    // The view fills its parent's height. Views without
                    // layout params keep their size, but the behavior call below still runs.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    view.setLayoutParams(layoutParams);
                }
                ((BottomSheetBehavior) this.second).setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            }
        }
        return;
    }
}
