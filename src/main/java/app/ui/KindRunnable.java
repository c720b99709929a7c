/*
 * Runs one of many unrelated UI, popup, networking and housekeeping jobs, chosen by an integer
 * kind fixed at construction, so one Runnable class can be posted to handlers, executors and
 * threads for all of them. The constructor stores the kind and a target object. run() switches on
 * the kind, casts the target to the type that branch expects and works on it. Kinds 0 to 28 each
 * have their own branch, and every other value falls to the default branch. Instances share
 * nothing except the static state of the classes some branches touch, such as the identifier
 * counters and the top-package logger.
 */
package app.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

import com.alipay.sdk.app.PayResultActivity;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.widget.LoadingView;
import com.tencent.connect.common.AssistActivity;
import com.zz.studyroom.rsq.ui.MonthViewLayout;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.TopPackageLogger;

import app.animation.InactivityCheckedBackend;
import app.animationframe.AnimationController;
import app.animationlistener.StopListener;
import app.binding.EditDialogBinding;
import app.binding.InputPanelBinding;
import app.binding.ReferenceCleaner;
import app.calendar.MonthScrollRunnable;
import app.calendar.MonthSwitchTask;
import app.calendar.RefreshablePage;
import app.calendarstate.MonthState;
import app.dialog.FullWidthDialog;
import app.dispatch.DispatchHolder;
import app.editor.EditorBinding;
import app.executor.LimitedExecutor;
import app.http.HttpClientHolder;
import app.http.ReportHttpClient;
import app.http.ReportResponse;
import app.identifier.IdentifierReporter;
import app.identifierdb.IdentifierDatabase;
import app.imageload.ImageSaveTask;
import app.listpopup.BottomListHolder;
import app.lockservice.LockingServiceHandler;
import app.logging.LogHelper;
import app.pager.ScrollTarget;
import com.lxj.xpopup.XPopup;
import app.popuputil.CallbackHolder;
import com.lxj.xpopup.util.XPopupUtils;
import app.reference.TrackedReference;
import app.refresh.PageBinding;
import app.report.ReportUploader;
import app.reportutil.ReportConfig;
import app.reportutil.ReportUtil;
import app.task.PendingAction;
import app.transition.TransitionHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// Namespace: app.ui
public final class KindRunnable implements Runnable {
    /**
     * Selects the branch of run(). It never changes after construction, so an instance does the
     * same job each time it runs.
     */
    public final int kind;
    /**
     * Object the chosen branch works on. It is cast without checks, so a target whose type does
     * not match the kind makes run() throw ClassCastException.
     */
    public final Object target;

    /**
     * Pairs a branch number with its target without validating them, so a bad pairing only shows
     * up when run() executes.
     */
    public KindRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // No branch falls through into the next one, so at most one job runs per call.
        switch (this.kind) {
            // Kinds 0 to 2 ask the input method to show the keyboard for an input view held in the
            // target's view binding. They differ only in which binding type and field hold the
            // EditText. SHOW_IMPLICIT marks the request as not directly made by the user.
            case 0:
                MultiModeDialog multiModeDialog = (MultiModeDialog) this.target;
                ((InputMethodManager) multiModeDialog.getContext().getSystemService("input_method")).showSoftInput((EditText) ((EditDialogBinding) multiModeDialog.viewBinding).inputView, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 1:
                FooterHolder footerHolder = (FooterHolder) this.target;
                ((InputMethodManager) footerHolder.getContext().getSystemService("input_method")).showSoftInput((EditText) ((InputPanelBinding) footerHolder.viewBinding).inputView, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 2:
                FooterHolder footerHolder2 = (FooterHolder) this.target;
                ((InputMethodManager) footerHolder2.getContext().getSystemService("input_method")).showSoftInput((EditText) ((EditorBinding) footerHolder2.viewBinding).target, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 3:
                ((AttachPopupView) this.target).doAttach();
                return;
            case 4:
                PositionPopupView positionPopupView = (PositionPopupView) this.target;
                // getClass() throws NullPointerException when the popup has no info, so nothing
                // below runs in that case.
                positionPopupView.popupInfo.getClass();
                // Both translations are reset before doPosition, so positioning starts from an
                // untranslated content view.
                positionPopupView.getPopupContentView().setTranslationX(0);
                positionPopupView.getPopupContentView().setTranslationY(0);
                positionPopupView.doPosition();
                return;
            case 5:
                DispatchHolder.logInfo("openSDK_LOG.AssistActivity", "onActivityResult finish delay");
                ((AssistActivity) this.target).finish();
                return;
            case 6:
                ((PendingAction) this.target).perform();
                return;
            case 7:
                BottomListHolder bottomListHolder = (BottomListHolder) this.target;
                ((BottomListPopupView) bottomListHolder.popupView).popupInfo.getClass();
                ((BottomListPopupView) bottomListHolder.popupView).dismiss();
                return;
            case 8:
                InputConfirmPopupView inputConfirmPopupView = (InputConfirmPopupView) this.target;
                Resources resources = inputConfirmPopupView.getResources();
                // getMeasuredWidth returns 0 until the EditText has been measured, so the
                // underline bitmaps get a real width only once layout has run. Both bitmaps use
                // this width: a gray one for the normal state and one in the popup library's
                // primary color for focus.
                int measuredWidth = inputConfirmPopupView.editText.getMeasuredWidth();
                BitmapDrawable colorBitmapDrawable = XPopupUtils.createBitmapDrawable(resources, measuredWidth, Color.parseColor("#888888"));
                BitmapDrawable colorBitmapDrawable2 = XPopupUtils.createBitmapDrawable(inputConfirmPopupView.getResources(), inputConfirmPopupView.editText.getMeasuredWidth(), XPopup.getPrimaryColor());
                StateListDrawable stateListDrawable = new StateListDrawable();
                // StateListDrawable uses the first entry whose states match, and the empty state
                // set matches everything. The focused entry must therefore be added first; in the
                // reverse order the focused color would never show.
                stateListDrawable.addState(new int[]{android.R.attr.state_focused}, colorBitmapDrawable2);
                stateListDrawable.addState(new int[0], colorBitmapDrawable);
                inputConfirmPopupView.editText.setBackgroundDrawable(stateListDrawable);
                return;
            case 9:
                LoadingPopupView loadingPopupView = (LoadingPopupView) this.target;
                FrameLayout frameLayout = loadingPopupView.container;
                TransitionSet transitionSet = new TransitionSet();
                transitionSet.J(XPopup.getAnimationDuration());
                transitionSet.I(new Fade());
                transitionSet.I(new ChangeBounds());
                TransitionHelper.animateChanges(frameLayout, transitionSet);
                // The title view is set to GONE only after animateChanges has been given the
                // container and the transition set built above.
                loadingPopupView.titleView.setVisibility(View.GONE);
                return;
            case 10:
                // Each level (window, decor view, first child) may be missing, and the branch
                // quietly stops at the first null. The decor view is cast to ViewGroup without a
                // check. Only the first child's padding is cleared, so the dialog content is no
                // longer inset by it.
                Window window = ((FullWidthDialog) this.target).getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        View childAt = ((ViewGroup) decorView).getChildAt(0);
                        if (childAt != null) {
                            childAt.setPadding(0, 0, 0, 0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 11:
                try {
                    ((Dialog) this.target).dismiss();
                    return;
                } catch (Exception exception) {
                    DispatchHolder.logError("openSDK_LOG.DialogUtils", "dismiss dialog exception", exception);
                    return;
                }
            case 12:
                // The whole check runs under the backend's monitor, so it cannot interleave with
                // other code that synchronizes on the same backend.
                synchronized (((InactivityCheckedBackend) this.target)) {
                    InactivityCheckedBackend backend = (InactivityCheckedBackend) this.target;
                    // The scheduled flag is cleared first, because this call is the scheduled
                    // check now running.
                    backend.checkScheduled = false;
                    // More than 2000 ms since the last draw counts as inactive. With lastDrawTime
                    // 10000 and now 12500 the gap is 2500 and the animation is stopped. With now
                    // 11500 the gap is 1500 and another check is scheduled instead. A gap of
                    // exactly 2000 also reschedules.
                    if (backend.clock.now() - backend.lastDrawTime > 2000) {
                        AnimationController controller = ((InactivityCheckedBackend) this.target).controller;
                        // An already stopped controller only has its stop listener notified, if
                        // one is set. Otherwise stop() is called.
                        if (controller.stopped) {
                            StopListener stopListener = controller.stopListener;
                            if (stopListener != null) {
                                stopListener.onStop();
                            }
                        } else {
                            controller.stop();
                        }
                    } else {
                        ((InactivityCheckedBackend) this.target).scheduleInactivityCheck();
                    }
                }
                return;
            case 13:
                // Sends the collected report parameters to a fixed report endpoint with retries,
                // records one trace entry for the upload and clears the pending reports. Any
                // Throwable, including one from collectParams, is logged and ends the branch.
                ReportUploader reportUploader = (ReportUploader) this.target;
                try {
                    HashMap map = reportUploader.collectParams();
                    // A null parameter map means nothing is sent, no trace is recorded and the
                    // pending reports are left as they are.
                    if (map != null) {
                        DispatchHolder.logDebug("openSDK_LOG.ReportManager", "-->doReportVia, params: " + map);
                        // A configured value of 0 becomes 2. A negative value still allows exactly
                        // one attempt, because the count is only checked after an attempt.
                        int retryCount = ReportConfig.get(ReportUtil.appContext, null).getInt("Common_HttpRetryCount");
                        if (retryCount == 0) {
                            retryCount = 2;
                        }
                        int resultCode = 0;
                        // Start time passed to the trace. A timeout resets it to the time of that
                        // timeout.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long receivedSize = 0;
                        long sentSize = 0;
                        int attempt = 0;
                        boolean success = false;
                        // Retries until the server accepts the report or the retry count is used up.
                        while (true) {
                            // attempt counts finished attempts. Example with retryCount 2: two
                            // timeouts in a row raise it to 1 and then 2. The second check of
                            // attempt >= retryCount ends the loop, leaving resultCode -8.
                            int nextAttempt = attempt + 1;
                            try {
                                ReportResponse response = ((ReportHttpClient) HttpClientHolder.getInstance().client).request("https://appsupport.qq.com/cgi-bin/appstage/mstats_batch_report", map);
                                DispatchHolder.logDebug("openSDK_LOG.ReportManager", "-->reportVia: statusCode " + response.statusCode());
                                JSONObject json = ReportUtil.parseJson(response.body());
                                long sent = response.sentSize();
                                long received = response.receivedSize();
                                int statusCode = response.statusCode();
                                // A non-200 status ends the loop at once, with no retry, and that
                                // status becomes resultCode.
                                if (statusCode != 200) {
                                    resultCode = response.statusCode();
                                    receivedSize = received;
                                    sentSize = sent;
                                    success = false;
                                    break;
                                }
                                int ret;
                                try {
                                    // A body without an integer "ret" is treated as ret -4.
                                    ret = json.getInt("ret");
                                } catch (JSONException invalidRet) {
                                    ret = -4;
                                }
                                // The upload counts as successful when ret is 0 or the response
                                // reports a nonzero received size. resultCode then keeps its
                                // previous value, which is 0 if no earlier attempt failed.
                                // Otherwise the attempt is counted and the loop may retry.
                                if (ret == 0 || received != 0) {
                                    receivedSize = received;
                                    sentSize = sent;
                                    success = true;
                                    break;
                                }
                                attempt = nextAttempt;
                                receivedSize = received;
                                sentSize = sent;
                            } catch (SocketTimeoutException timeout) {
                                receivedSize = 0;
                                sentSize = 0;
                                elapsedRealtime = SystemClock.elapsedRealtime();
                                resultCode = -8;
                                attempt = nextAttempt;
                            } catch (JSONException invalidJson) {
                                receivedSize = 0;
                                sentSize = 0;
                                resultCode = -4;
                                attempt = nextAttempt;
                            } catch (IOException ioException) {
                                receivedSize = 0;
                                sentSize = 0;
                                resultCode = ReportUtil.errorCodeOf(ioException);
                                attempt = nextAttempt;
                            } catch (Exception exception) {
                                receivedSize = 0;
                                sentSize = 0;
                                resultCode = -6;
                                attempt = retryCount;
                            }
                            if (attempt >= retryCount) {
                                success = false;
                                break;
                            }
                        }
                        reportUploader.getClass();
                        // The trace is recorded and the pending list cleared whether or not the
                        // upload succeeded, so failed reports are not kept for a later run.
                        ReportUploader.reportTrace("mapp_apptrace_sdk", elapsedRealtime, sentSize, receivedSize, resultCode, null);
                        ((List) reportUploader.pendingReports).clear();
                        DispatchHolder.logDebug("openSDK_LOG.ReportManager", "-->doReportVia, uploadSuccess: " + success + " resultCode: " + resultCode);
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    DispatchHolder.getInstance().log(1, "openSDK_LOG.ReportManager", "-->doReportVia, exception in serial executor.", throwable);
                    return;
                }
            case 14:
                ((PayResultActivity) this.target).finish();
                return;
            case 15:
                // 10 is the platform's THREAD_PRIORITY_BACKGROUND. It applies to the calling
                // thread and is not restored after the target runs, so later work on a reused
                // thread keeps the lower priority.
                Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 16:
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;
                referenceCleaner.getClass();
                while (true) {
                    try {
                        // remove() blocks until a tracked reference is enqueued. The loop exits
                        // only when the thread is interrupted.
                        referenceCleaner.cleanup((TrackedReference) ((ReferenceQueue) referenceCleaner.referenceQueue).remove());
                    } catch (InterruptedException interrupted) {
                        // Restoring the interrupt flag lets the thread's owner see the
                        // interruption after this branch returns.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 17:
                // Each worker runs at most one queued task. The finally block always decrements
                // pendingWorkers, even when the task throws, and starts another worker while tasks
                // remain. The queue is thus drained by a chain of workers, each starting the next.
                LimitedExecutor executor = (LimitedExecutor) this.target;
                try {
                    Runnable runnable = (Runnable) executor.workQueue.poll();
                    String name = executor.name;
                    if (runnable != null) {
                        runnable.run();
                    } else {
                        // An empty poll only logs, and the worker still goes through the finally
                        // block.
                        LogHelper.debug(LimitedExecutor.class, "%s: Worker has nothing to run", name);
                    }
                } finally {
                    int decrementAndGet = executor.pendingWorkers.decrementAndGet();
                    if (!executor.workQueue.isEmpty()) {
                        executor.startWorker();
                    } else {
                        LogHelper.verbose(LimitedExecutor.class, "%s: worker finished; %d workers left", executor.name, Integer.valueOf(decrementAndGet));
                    }
                }
                return;
            case 18:
                // A holder without a callback makes this branch a no-op.
                Runnable callback = ((CallbackHolder) this.target).callback;
                if (callback != null) {
                    callback.run();
                    return;
                }
                return;
            case 19:
                // Shows a short fixed message, saying the image does not exist, on the target's
                // stored context.
                Toast.makeText((Context) ((androidx.media.StatisticStashRunnable) this.target).context, "图片不存在！", Toast.LENGTH_SHORT).show();
                return;
            case 20:
                LoadingView loadingView = (LoadingView) this.target;
                // Advances the frame counter and repaints the whole measured area via
                // postInvalidate, which may be called from any thread. It then queues increaseStep
                // to run after 80 ms, which sets the interval between steps.
                loadingView.step++;
                loadingView.postInvalidate(0, 0, loadingView.getMeasuredWidth(), loadingView.getMeasuredHeight());
                loadingView.postDelayed(loadingView.increaseStep, 80L);
                return;
            case 21:
                Carousel carousel = (Carousel) this.target;
                carousel.o.setProgress(0.0f);
                carousel.getClass();
                carousel.getClass();
                int n = carousel.n;
                throw null;
            case 22:
                DispatchHolder.logDebug("AsynLoadImg", "saveFileRunnable:");
                // Makes sure the image at imageUrl is in the cache directory, then reports to the
                // handler. Success is arg1 0 with obj set to the file path; failure is arg1 1 with
                // no path. A message is sent on every path that does not throw.
                ImageSaveTask imageSaveTask = (ImageSaveTask) this.target;
                // The cache name is a fixed prefix, a hash of the URL and ".jpg". A later request
                // whose URL hashes the same finds the existing file and skips the download.
                String fileName = android.support.v4.media.StringHelpers.concat("share_qq_", ReportUtil.hashKey((String) imageSaveTask.imageUrl), ".jpg");
                String filePath = android.support.v4.media.StringHelpers.finishWith(new StringBuilder(), ImageSaveTask.cacheDir, fileName);
                File file = new File(filePath);
                Message obtainMessage = ((androidx.media.ImageSaveHandler) imageSaveTask.handler).obtainMessage();
                // An existing file is reported as success without checking its contents.
                if (file.exists()) {
                    obtainMessage.arg1 = 0;
                    obtainMessage.obj = filePath;
                    DispatchHolder.logDebug("AsynLoadImg", "file exists: time:" + (System.currentTimeMillis() - imageSaveTask.startTime));
                } else {
                    String imageUrl = (String) imageSaveTask.imageUrl;
                    DispatchHolder.logDebug("AsynLoadImg", "getbitmap:" + imageUrl);
                    Bitmap bitmap;
                    HttpURLConnection httpURLConnection = null;
                    try {
                        // A malformed URL raises MalformedURLException, which is an IOException,
                        // so it ends in the same failure path as a download error.
                        httpURLConnection = (HttpURLConnection) new URL(imageUrl).openConnection();
                        httpURLConnection.setDoInput(true);
                        httpURLConnection.connect();
                        InputStream inputStream = httpURLConnection.getInputStream();
                        try {
                            // decodeStream returns null for data it cannot decode, which also
                            // leads to arg1 1 below.
                            bitmap = BitmapFactory.decodeStream(inputStream);
                        } finally {
                            inputStream.close();
                        }
                        DispatchHolder.logDebug("AsynLoadImg", "image download finished." + imageUrl);
                    } catch (OutOfMemoryError outOfMemoryError) {
                        outOfMemoryError.printStackTrace();
                        DispatchHolder.logDebug("AsynLoadImg", "getbitmap bmp fail---");
                        bitmap = null;
                    } catch (IOException downloadException) {
                        downloadException.printStackTrace();
                        DispatchHolder.logDebug("AsynLoadImg", "getbitmap bmp fail---");
                        bitmap = null;
                    } finally {
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                    }
                    if (bitmap != null) {
                        String saveDir = ImageSaveTask.cacheDir;
                        BufferedOutputStream bufferedOutputStream = null;
                        boolean saved = false;
                        try {
                            File dirFile = new File(saveDir);
                            if (!dirFile.exists()) {
                                // mkdir creates only the last directory level and its result is
                                // ignored. If the parent is missing, opening the stream throws
                                // FileNotFoundException, an IOException, and the save fails.
                                dirFile.mkdir();
                            }
                            String savePath = saveDir + fileName;
                            DispatchHolder.logDebug("AsynLoadImg", "saveFile:" + fileName);
                            File saveFile = new File(savePath);
                            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(saveFile));
                            // JPEG at quality 80. The return value of compress decides success, so
                            // a stream that flushes fine still counts as failed when compress
                            // returned false.
                            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);
                            bufferedOutputStream.flush();
                            saved = compressed;
                        } catch (IOException saveException) {
                            saveException.printStackTrace();
                            DispatchHolder.logError("AsynLoadImg", "saveFile bmp fail---", saveException);
                        } finally {
                            if (bufferedOutputStream != null) {
                                try {
                                    bufferedOutputStream.close();
                                } catch (IOException closeException) {
                                    closeException.printStackTrace();
                                }
                            }
                        }
                        if (saved) {
                            obtainMessage.arg1 = 0;
                            obtainMessage.obj = filePath;
                        } else {
                            // On failure the partly written file is deleted, so the existence
                            // check above cannot later report it as a cached success.
                            file.delete();
                            obtainMessage.arg1 = 1;
                        }
                    } else {
                        DispatchHolder.logDebug("AsynLoadImg", "saveFileRunnable:get bmp fail---");
                        obtainMessage.arg1 = 1;
                    }
                    DispatchHolder.logDebug("AsynLoadImg", "file not exists: download time:" + (System.currentTimeMillis() - imageSaveTask.startTime));
                }
                ((androidx.media.ImageSaveHandler) imageSaveTask.handler).sendMessage(obtainMessage);
                return;
            case 23:
                ((ScrollTarget) this.target).scrollTo(0);
                return;
            case 24:
                MonthSwitchTask monthSwitchTask = (MonthSwitchTask) this.target;
                // Hides the overlay and sizes it to itemWidth by itemHeight times 3 in mode 5, or
                // times 4 otherwise. Then it posts the scroll to the target month and records the
                // new index and value. Example: itemWidth 120.5 and itemHeight 80 give 120 by 240
                // in mode 5 and 120 by 320 otherwise, since the int casts drop fractions.
                MonthViewLayout monthViewLayout = monthSwitchTask.monthLayout;
                monthViewLayout.overlayView.setVisibility(View.GONE);
                MonthState monthState = monthViewLayout.monthState;
                // ready is false while the overlay is resized and set back to true a few lines
                // below, within this same call.
                monthState.ready = false;
                View overlayView = monthViewLayout.overlayView;
                float width = monthState.itemWidth;
                float height = monthState.mode == 5 ? monthState.itemHeight * 3 : monthState.itemHeight * 4;
                ViewGroup.LayoutParams layoutParams = overlayView.getLayoutParams();
                layoutParams.width = (int) width;
                layoutParams.height = (int) height;
                overlayView.setLayoutParams(layoutParams);
                int targetIndex = monthSwitchTask.targetIndex;
                // post only queues the scroll. When this branch runs on the layout's own thread,
                // the state assignments below happen before the scroll runs.
                monthViewLayout.post(new MonthScrollRunnable(monthViewLayout, targetIndex, 1));
                MonthState updatedState = monthViewLayout.monthState;
                updatedState.ready = true;
                updatedState.currentIndex = targetIndex;
                updatedState.currentValue = monthSwitchTask.targetValue;
                // Layout and content are refreshed only when calendar data has been set.
                if (monthViewLayout.calendarData != null) {
                    monthViewLayout.updateLayout();
                    monthViewLayout.updateContent();
                }
                return;
            case 25:
                // Stops the pull-to-refresh indicator. A missing binding or refresh layout makes
                // this a no-op.
                PageBinding pageBinding = ((RefreshablePage) this.target).binding;
                if (pageBinding != null) {
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) pageBinding.refreshLayout;
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                }
                return;
            case 26:
                // The twelve request, hit, error and miss counters for the three identifier kinds
                // are summed. When all of them are 0, nothing is written and nothing is reset.
                int oaidSum = IdentifierReporter.oaidRequests + IdentifierReporter.oaidHits + IdentifierReporter.oaidErrors + IdentifierReporter.oaidMisses;
                int vaidMissCount = IdentifierReporter.vaidMisses;
                if (oaidSum + (IdentifierReporter.vaidRequests + IdentifierReporter.vaidHits + IdentifierReporter.vaidErrors + vaidMissCount) + (IdentifierReporter.aaidRequests + IdentifierReporter.aaidHits + IdentifierReporter.aaidErrors + IdentifierReporter.aaidMisses) > 0) {
                    IdentifierReporter reporter = (IdentifierReporter) this.target;
                    // One row is built with a column per identifier kind. Each column holds the
                    // record buildRecord makes from that kind's four counters.
                    ContentValues[] contentValuesArr = new ContentValues[1];
                    ContentValues contentValues = new ContentValues();
                    contentValuesArr[0] = contentValues;
                    contentValues.put("oaid", IdentifierReporter.buildRecord(reporter, IdentifierReporter.oaidRequests, IdentifierReporter.oaidHits, IdentifierReporter.oaidErrors, IdentifierReporter.oaidMisses));
                    contentValues.put("vaid", IdentifierReporter.buildRecord(reporter, IdentifierReporter.vaidRequests, IdentifierReporter.vaidHits, IdentifierReporter.vaidErrors, IdentifierReporter.vaidMisses));
                    contentValues.put("aaid", IdentifierReporter.buildRecord(reporter, IdentifierReporter.aaidRequests, IdentifierReporter.aaidHits, IdentifierReporter.aaidErrors, IdentifierReporter.aaidMisses));
                    IdentifierDatabase database = IdentifierReporter.database;
                    database.getClass();
                    Uri parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    // Insert failures are only logged. The counters below are reset either way, so
                    // counts from a failed insert are not sent again.
                    if (parse != null) {
                        try {
                            Log.d("VMS_SDK_DB", "insert:" + database.context.getContentResolver().bulkInsert(parse, contentValuesArr));
                        } catch (Exception insertException) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    IdentifierReporter.aaidHits = 0;
                    IdentifierReporter.aaidRequests = 0;
                    IdentifierReporter.vaidHits = 0;
                    IdentifierReporter.vaidRequests = 0;
                    IdentifierReporter.oaidHits = 0;
                    IdentifierReporter.oaidRequests = 0;
                    IdentifierReporter.aaidMisses = 0;
                    IdentifierReporter.aaidErrors = 0;
                    IdentifierReporter.vaidMisses = 0;
                    IdentifierReporter.vaidErrors = 0;
                    IdentifierReporter.oaidMisses = 0;
                    IdentifierReporter.oaidErrors = 0;
                    return;
                }
                return;
            case 27:
                androidx.drawerlayout.widget.b_2 dragCallback = (androidx.drawerlayout.widget.b_2) this.target;
                // 3 and 5 are the platform's Gravity.LEFT and Gravity.RIGHT values, so leftEdge
                // picks which side this callback handles.
                int edgeSize = dragCallback.b.o;
                int gravity = dragCallback.a;
                boolean leftEdge = gravity == 3;
                DrawerLayout drawerLayout = dragCallback.d;
                View drawerView = leftEdge ? drawerLayout.e(3) : drawerLayout.e(5);
                // On the left side, targetLeft leaves edgeSize pixels of the drawer on screen:
                // width 300 and edgeSize 20 give -280. With no left drawer view it is just
                // edgeSize. On the right side it is the layout width minus edgeSize, e.g. 1080 -
                // 20 = 1060.
                int targetLeft = leftEdge ? (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize : drawerLayout.getWidth() - edgeSize;
                // The block runs only when the drawer exists and sits further out than targetLeft.
                // It returns early when h gives a nonzero value for the drawer.
                if (drawerView != null && ((leftEdge && drawerView.getLeft() < targetLeft) || (!leftEdge && drawerView.getLeft() > targetLeft))) {
                    if (drawerLayout.h(drawerView) != 0) {
                        return;
                    }
                    DrawerLayout.LayoutParams drawerParams = (DrawerLayout.LayoutParams) drawerView.getLayoutParams();
                    dragCallback.b.u(drawerView, targetLeft, drawerView.getTop());
                    drawerParams.c = true;
                    drawerLayout.invalidate();
                    View otherDrawer = drawerLayout.e(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.b(otherDrawer, true);
                    }
                    // While r is already true, the cancel events below are skipped.
                    if (drawerLayout.r) {
                        return;
                    }
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Every child gets the cancel event once, and r is set so it is
                    // not sent again while r stays true.
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                    int childCount = drawerLayout.getChildCount();
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        drawerLayout.getChildAt(childIndex).dispatchTouchEvent(cancelEvent);
                    }
                    cancelEvent.recycle();
                    drawerLayout.r = true;
                    return;
                }
                return;
            case 28:
                // Flips the top-package logging setting. The current state is read once and its
                // negation is stored; the rest of the branch acts on the old value.
                LockingService lockingService = ((LockingServiceHandler) this.target).service;
                lockingService.getClass();
                boolean enabled = TopPackageLogger.isEnabled();
                boolean enable = !enabled;
                // Storing the flag and, when turning off, clearing running and the entries all
                // happen under the class lock. Code that locks the same class therefore sees them
                // together.
                synchronized (TopPackageLogger.class) {
                    AppUtils.putBoolean("TOP_PACKAGE_LOG_ENABLE", enable);
                    if (enabled) {
                        TopPackageLogger.running = false;
                        TopPackageLogger.entries.clear();
                    }
                }
                if (!enabled) {
                    // Turning on starts the logger with the service's package context, outside the
                    // lock. Each direction shows its own toast.
                    TopPackageLogger.start(lockingService.packageContext);
                    AppUtils.showToast(lockingService.getApplicationContext(), "已开启记录");
                } else {
                    AppUtils.showToast(lockingService.getApplicationContext(), "已关闭记录");
                }
                // The service state is refreshed and logToggled set after every toggle, in either
                // direction.
                lockingService.refreshState();
                ((LockingServiceHandler) this.target).service.logToggled = true;
                return;
            default:
                ((com.alipay.sdk.m.c0.H5PayPageHolder) this.target).activity.finish();
                return;
        }
    }
}
