/*
 * Gathers many unrelated callbacks into one class. Each instance is built with a kind and a
 * target, and each callback casts target to the type it expects, so an instance only serves the
 * callbacks that match its target. Only onNumberValueChanged, matches and build branch on kind,
 * and every other callback ignores it. The callbacks cover wheel pickers, repeat and reminder
 * dialogs, the lock countdown service, profile-install results, Glide loading and encoding, a
 * VIP-gated checkbox and signed Retrofit room requests.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.alipay.sdk.app.AuthTask;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.dialog.TabTaskAttachPopup;
import com.zz.studyroom.dialog.TaskLastViewEditDialog;
import com.fenvevex.event.TaskRefreshEvent;
import com.zz.studyroom.service.LockingFlipService;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.RoomPublicApi;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import app.databinding.TaskDialogBinding;
import org.greenrobot.eventbus.EventBus;
import app.load.DataEncoder;
import app.pay.AuthResultCallback;
import app.monthview.PlanMonthFragment;
import app.profile.InstallResultCallback;
import app.tabs.SegmentSelectListener;
import timer.CountdownTimer;
import app.wheel.ValueSelectListener;
import app.calendar.CheckedChangeListener;
import app.calendar.PositionFilter;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Multi-purpose callback: {@code kind} selects the behaviour and {@code target}
 * holds the object it acts on.
 */
public final class MultiActionHandler implements DateRangeListener, ValueSelectListener, PositionFilter, CheckedChangeListener, NumberSelectListener, InstallResultCallback, AuthResultCallback, SegmentSelectListener, Encoder<Object>, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory<InputStream>, DataEncoder, ReminderCallback, com.lzy.ninegrid.NineGridView.ImageLoader {
    /**
     * Read only by onNumberValueChanged (1 or other), matches (2 or other) and build (15 or
     * other); unlisted kinds take each default branch.
     */
    public final int kind;
    /**
     * The required type depends on the callback invoked, and a wrong type fails with
     * ClassCastException at the cast.
     */
    public Object target;
    public MultiActionHandler(int kind) { this.kind = kind; }
    /**
     * Kind 9 matches no case in the switches here, so it takes each default branch; target starts
     * as an empty LinkedHashSet.
     */
    public MultiActionHandler() { this.kind = 9; this.target = new LinkedHashSet<>(); }
    public MultiActionHandler(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override public void onAuthCancelled() {
                AuthTask authTask = (AuthTask) target;
                authTask.a();
            }

    /**
     * Stores the chosen count on the repeat dialog and encodes it into the task's repeat rule. For
     * number 3 the flag becomes FREQ=WEEK_X_DAYS;BYDAYCOUNT=3; and then the dialog redraws its
     * current repeat.
     */
    @Override public void onNumberSelected(int number) {
                TaskRepeatDialog dialog = (TaskRepeatDialog) target;
                dialog.weekXDays = number;
                String weekStr = String.valueOf(number);
                String repeatFlag = "FREQ=" + "WEEK_X_DAYS;" + "BYDAYCOUNT=" + weekStr + ";";
                dialog.task.setRepeatFlag(repeatFlag);
                dialog.showCurrentRepeat();
            }

    @Override public void onDaysChanged(int days) { /* no-op */ }

    /**
     * Maps the result code to its name, with 9 or any unknown code giving an empty name, then logs
     * it and hands the code to the ProfileInstallReceiver in target.
     */
    @Override public void onProfileInstallResult(int resultCode, Serializable exception) {
        String resultName;
        switch (resultCode) {
            case 1: resultName = "RESULT_INSTALL_SUCCESS"; break;
            case 2: resultName = "RESULT_ALREADY_INSTALLED"; break;
            case 3: resultName = "RESULT_UNSUPPORTED_ART_VERSION"; break;
            case 4: resultName = "RESULT_NOT_WRITABLE"; break;
            case 5: resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
            case 6: resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
            case 7: resultName = "RESULT_IO_EXCEPTION"; break;
            case 8: resultName = "RESULT_PARSE_EXCEPTION"; break;
            case 10: resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
            case 11: resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
            default: resultName = ""; break;
        }
        // Codes 6, 7 and 8 log at error level with exception cast to Throwable, so 7 logs
        // RESULT_IO_EXCEPTION with a stack trace, while 1 logs RESULT_INSTALL_SUCCESS at debug
        // level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultName, (Throwable) exception);
        } else {
            Log.d("ProfileInstaller", resultName);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override public void onCancel() {
                // Defaults to true when unset, and applies the value LockingDialogListener stores
                // to the lock service's root view.
                boolean keepScreenOn = StudyRoomHelper.getBooleanSetting("LOCKING_KEEP_SCREEN_ON", true);
                ((LockingFlipService) target).binding.root.setKeepScreenOn(keepScreenOn);
            }

    /**
     * Copies the input stream into file through a 64 KiB buffer borrowed from the ArrayPool in
     * target. It returns true only when every chunk read was written and the stream closed.
     */
    @Override
    public boolean encode(Object o, File file, Options options) {
        InputStream is = (InputStream) o;
        ArrayPool arrayPool = (ArrayPool) target; byte[] buffer = arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = is.read(buffer)) != -1) { os.write(buffer, 0, read); }
            os.close(); success = true;
        } catch (IOException e) {
            // An IOException does not propagate: it is logged only when debug logging is enabled
            // for the tag, and false is returned.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
        } finally {
            if (os != null) { try { os.close(); } catch (IOException ignored) { } }
            // The buffer goes back to the pool on success and failure alike.
            arrayPool.put(buffer);
        }
        return success;
    }

    /**
     * The kind 15 loader from build uses this object as its fetcher factory.
     */
    @Override public DataFetcher<InputStream> buildFetcher(AssetManager am, String asset) {
        return new StreamAssetPathFetcher(am, asset);
    }

    /**
     * Despite the name, the argument is minutes added to the countdown. Count-up mode (countType
     * 1) and totals above 540 are refused with a tip dialog and leave the service unchanged. For
     * lockMinute 500, adding 30 gives 530, so the timer's total and remaining time both become 530
     * × 60 × 1000 = 31,800,000 ms. Adding 60 would give 560 and is refused.
     */
    @Override public void onHoursChanged(int minutes) {
                LockingFlipService service = (LockingFlipService) target;
                if (service.countType == 1) {
                    LockTipsDialog dialog = new LockTipsDialog(service.getApplicationContext(), "正计时不支持此功能，仅可用于倒计时");
                    dialog.show();
                    return;
                }
                int newLockMinute = service.lockMinute + minutes;
                if (newLockMinute > 540) {
                    LockTipsDialog dialog = new LockTipsDialog(service.getApplicationContext(), "最多只可以倒计时540分钟");
                    dialog.show();
                    return;
                }
                service.lockMinute = newLockMinute;
                long timeTotal = (long) service.lockMinute * 60 * 1000;
                CountdownTimer countdownTimer = service.timer;
                countdownTimer.totalMillis = timeTotal;
                countdownTimer.remainingMillis = timeTotal;
                service.refreshTimeRange();
                // The new minute count and the current record as Gson JSON are both written to
                // settings after the timer update.
                StudyRoomHelper.putSettingValue("IS_LOCKING_MINUTE", service.lockMinute);
                StudyRoomHelper.putSettingValue("IS_LOCKING_RECORD_TEMP", new com.google.gson.Gson().toJson(service.currentRecord));
            }

    /** Wheels (kinds 1 and 4) hand over the number itself; TaskDateTimesRecordDialog calls onNumberSelected(int). */
    @Override public void onNumberSelected(int position, Number item) {
                onNumberValueChanged(item);
            }

    /**
     * Kind 1 sets the TimePickerDialog's end hour and recomputes its used time. Every other kind,
     * including kind 4 on TaskDueDateDialog's minute wheel, writes the minutes field that the
     * dialog's confirm total adds.
     */
    public void onNumberValueChanged(Number value) {
                switch (kind) {
                    case 1:
                ((TimePickerDialog) target).endHour = value.intValue();
                ((TimePickerDialog) target).updateUsedTime();
                break;
            default: ((TaskDueDateDialog) target).minutes = value.intValue(); break;
                }
            }

    @Override public void onProfileCompressed() {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
            }

    @Override public void onDisplayImage(Context context, ImageView imageView, String url) {
                // Loads the full URL built from url with a light gray placeholder and error image,
                // then layers the RequestOptions from target and the automatic disk cache.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(ImageUtils.getFullImageUrl(url)).placeholder(R.color.gray_eeeeee);
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = requestBuilder.error(R.color.gray_eeeeee).apply((com.bumptech.glide.request.RequestOptions) target).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
                request.into(imageView);
            }

    /**
     * Turning the option on needs an active VIP. Otherwise a toast and the VIP charge screen
     * appear and nothing is saved. Turning it off skips the check. After saving, a
     * TaskRefreshEvent is posted, and switching on also opens the edit dialog.
     */
    @Override public void onCheckedChanged(SmoothCheckBox compoundButton, boolean isChecked) {
                TabTaskAttachPopup popup = (TabTaskAttachPopup) target;
                if (isChecked && !StudyRoomHelper.isVipActive()) {
                    StudyRoomHelper.showLongToast(popup.getContext(), "会员独享功能\n平均1.3元/月，支持永久买断");
                    StudyRoomHelper.startActivityFromContext(popup.getContext(), VipChargeActivity.class, null);
                    return;
                }
                StudyRoomHelper.putSettingValue("TASK_FRAG_SHOW_LAST_TIME_VIEW", isChecked);
                EventBus.getDefault().post(new TaskRefreshEvent());
                if (isChecked) {
                    TaskLastViewEditDialog dialog = new TaskLastViewEditDialog(popup.getContext());
                    dialog.show();
                }
            }

    @Override public void onToggled(boolean checked) { /* no-op */ }

    @Override public void onRefresh() {
        ((PlanMonthFragment) target).refreshAllMonthViews();
    }

    public void onBitmapLoaded(Bitmap bitmap) { /* no-op */ }

    /**
     * Kind 15 builds an AssetUriLoader over the AssetManager in target, with this object as
     * fetcher factory. Any other kind wraps the Uri-to-InputStream loader from multiFactory in a
     * ResourceLoader over the Resources in target.
     */
    @Override public ModelLoader build(MultiModelLoaderFactory multiFactory) {
                       return switch (kind) { case 15 -> {
                           AssetManager asset = (AssetManager) target;
                           yield new AssetUriLoader(asset, this);
                       }
             default -> {
                       ModelLoader uriLoader = multiFactory.build(Uri.class, InputStream.class);
                       Resources res = (Resources) target; yield new ResourceLoader(res, uriLoader);
             }
        };
    }

    @Override public void teardown() { }

    /**
     * Returns true for every position. Kind 2 sets the room dialog's order type: position 0
     * refetches room status, and 1 or any higher position sends a signed request with the user and
     * room ids and handles the reply asynchronously. Every other kind sets the task's
     * one-day-count flag: position 1 sets it to 1 and expands the section with animation, and any
     * other position sets 0 and collapses it.
     */
    @Override public boolean matches(int position) {
                switch (kind) {
            case 2:
                    RoomPublicRecentDialog dialog = (RoomPublicRecentDialog) target;
                    if (position == 0) {
                        dialog.orderType = "ORDER_RECENT";
                        dialog.fetchRoomStatus();
                    } else if (position == 1) {
                        dialog.orderType = "ORDER_SIX";
                        RoomPublicApi api = ApiHolder.apiFactory.retrofit.create(RoomPublicApi.class);
                        RoomJoin roomJoin = new RoomJoin();
                        roomJoin.setUserID(StudyRoomHelper.getUserId());
                        roomJoin.setRoomID(dialog.room.getRoomID());
                        // The signature is computed from the same RoomJoin the RequestMsg carries.
                        RequestMsg requestMsg = new RequestMsg();
                        requestMsg.setData(roomJoin);
                        api.getRoomDetailSix(CommonUtils.buildSign(roomJoin), requestMsg).enqueue(new ThreeListCallback(dialog));
                    } else {
                        dialog.orderType = "ORDER_THREE";
                        RoomPublicApi api2 = ApiHolder.apiFactory.retrofit.create(RoomPublicApi.class);
                        RoomJoin roomJoin2 = new RoomJoin();
                        roomJoin2.setUserID(StudyRoomHelper.getUserId());
                        roomJoin2.setRoomID(dialog.room.getRoomID());
                        RequestMsg requestMsg2 = new RequestMsg();
                        requestMsg2.setData(roomJoin2);
                        api2.getRoomDetailThree(CommonUtils.buildSign(roomJoin2), requestMsg2).enqueue(new SixListCallback(dialog));
                    }
                    return true;
            default:
                    TaskDialog t = (TaskDialog) target;
                    ((Task) t.task).setIsNeedOneDayNum(position == 1 ? 1 : 0);
                    ((ExpandableLayout) ((TaskDialogBinding) t.binding).expandableLayout).setExpanded(position == 1, true);
                    return true;
        }
    }

    /**
     * Always stores the start time, and keeps the end time only when the finish-time setting is
     * on, clearing it otherwise. The label uses HH:mm, e.g. 08:30, or 08:30 - 09:15 with an end
     * time, and the delete icon is made visible.
     */
    @Override public void onDateRangeSet(Date startDate, Date endDate) {
        PlanRemindDialog dialog = (PlanRemindDialog) target;
        dialog.plan.setStartTime(startDate.getTime());

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        String dateText = dateFormat.format(startDate);

        if (!StudyRoomHelper.getBooleanSetting("TIME_PICKER_CAN_SET_FINISH_TIME", false)) {
            dialog.plan.setEndTime(null);
        } else {
            dialog.plan.setEndTime(endDate.getTime());
            String endDateText = dateFormat.format(endDate);
            dateText = dateText + " - " + endDateText;
        }

        ((TextView) dialog.planViews.tvTime).setText(dateText);
        ((ImageView) dialog.planViews.ivTimeDelete).setVisibility(View.VISIBLE);
    }

}
