/*
 * Routes UI callbacks from many listener interfaces into one object. Each callback casts `target`
 * to the screen, dialog or holder it expects, then updates that object's fields, views, saved
 * settings or data. Several methods switch on `kind` to pick a variant: `accept`,
 * `onPlanCollectionChanged`, `onRefresh` and `onSwitchChanged`. The other methods ignore `kind`.
 * `target` must already hold the right type for the callback that fires, or the cast throws
 * `ClassCastException`. Settings are written through `StudyRoomHelper`, and other screens are told
 * about changes through `EventBus` events.
 */
package app.callback;

import org.greenrobot.eventbus.EventBus;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.CompressOrCancelRunnable;

import app.calendar.CheckedChangeListener;
import app.handlers.MultiActionHandler;
import app.handlers.PlanSettingsClickListener;
import app.memory.CacheListener;
import app.memory.OpenIdProvider;
import app.ui.ActionListener;
import app.ui.PlanReminderBellDialog;
import app.ui.LockingMoreDialog;
import app.ui.PlanAddDialog;
import app.ui.PlanCollectionListener;
import app.ui.PlanEditDialog;
import app.ui.SettingsBottomSheet;
import app.ui.TimePickerDialog;
import app.ui.TimeRangeListener;
import app.util.WallpaperUtils;
import app.holders.MultiTypeHolder;
import app.widget.WidgetHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.snatik.storage.Storage;
import com.warkiz.widget.IndicatorSeekBar;
import com.zz.studyroom.activity.BBSPostDetailActivity;
import com.zz.studyroom.activity.LiveWallpaperSettingActivity;
import com.zz.studyroom.activity.LockBgCollectListAct;
import com.zz.studyroom.activity.LockMoreSettingAct;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.activity.PlanAbandonActivity;
import com.zz.studyroom.activity.PlanManageCollectionAct;
import com.zz.studyroom.activity.PlanSearchActivity;
import com.zz.studyroom.activity.PlanSettingsAct;
import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.activity.RoomUserKickAct;
import com.zz.studyroom.activity.ShareLockRecordsAct;
import com.zz.studyroom.activity.UserEditActivity;
import com.zz.studyroom.activity.UserFollowPageActivity;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.adapter.LockBellListener;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.adapter.OnPositionSelectedListener;
import com.zz.studyroom.adapter.PlanItemClickListener;
import com.zz.studyroom.adapter.PlanWidgetAdapter;
import com.zz.studyroom.bean.LockBell;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.dialog.PieChartMergeTipsDialog;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;
import com.fenvevex.event.LockPieSettingsChangeEvent;
import com.fenvevex.event.TabPlanTopColRefreshEvent;

import imagecompress.ImageCompressor;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.load.Key;

import touch.OnDragEndListener;

import util.callback.ResultConsumer;

import com.warkiz.widget.SeekParams;

/**
 * Shared callback whose behaviour depends on {@code kind}; {@code target} is the object it acts on.
 */
public final class ActionDispatcher implements OnPositionSelectedListener,
        OnResultCallbackListener, UpCompletionHandler, ActionListener, com.warkiz.widget.OnSeekChangeListener,
        OnDragEndListener,
        ResultConsumer, TimeRangeListener, CacheListener, CheckedChangeListener,
        PlanCollectionListener, LockBellListener, com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener, app.toggle.SwitchListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Chooses the branch in the switch-based callbacks. The cases handled are 7, 9, 10, 11, 12, 16
     * and 27, and any other value takes the default branch of each switch. It is final, so one
     * instance keeps one behaviour for its whole life.
     */
    public final int kind;
    /**
     * The object every callback casts and acts on. It is public and mutable, so it can be assigned
     * after construction. A null value makes most callbacks throw `NullPointerException`.
     */
    public Object target;

    /**
     * Leaves `target` null, so the caller must assign it before any callback can run.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    private final void handleAppInfoAdd(AppInfo info) {
    }

    private final void handleAppInfoRemove(AppInfo info) {
    }

    /**
     * Reads the lock settings screen's current bell choice back into its label text.
     */
    @Override
    public void onPrimary() {
        ((LockMoreSettingAct) this.target).updateBellNameText();
    }

    @Override
    public void accept(Object value) {
        // Kind 11 treats value as a Throwable and needs target's field d to hold a ReplyAddAct.
        // Any other kind treats value as a File and needs target to be an ActivityCallbackDispatcher whose
        // own target is a UserEditActivity.
        switch (this.kind) {
            case 11:
                ((Throwable) value).printStackTrace();
                StudyRoomHelper.showShortToast((ReplyAddAct) ((CompressOrCancelRunnable) this.target).d, "发帖图片压缩失败");
                break;
            default:
                File file = (File) value;
                CommonUtils.log("Luban压缩地址::" + file.getPath());
                // Integer division reports the size in whole KiB, rounded down. For example, a
                // 150000-byte file logs as 146k.
                CommonUtils.log("Luban压缩后文件大小::" + (file.length() / (long) 1024) + "k");

                Uri uri = Uri.parse("file://" + file.getPath());
                SimpleDraweeView avatarView = ((UserEditActivity) ((ActivityCallbackDispatcher) this.target).target).binding.photoView;
                avatarView.setImageURI(uri);
                UserEditActivity activity = (UserEditActivity) ((ActivityCallbackDispatcher) this.target).target;
                // The activity's monitor is held while the upload token request starts. The
                // request gets a new `ImageCompressor` of kind 7, bound to the same activity and
                // file.
                synchronized (activity) {
                    ImageUtils.requestQiniuToken(activity, new ImageCompressor(7, activity, file, false));
                }
                break;
        }
    }

    public void toggleLockMode() {
        LockSettingAct activity = (LockSettingAct) this.target;
        // Picks the counting mode from the chosen minutes. A lockMinute of 0 sets countType to 1,
        // and any other value sets it to 0.
        activity.countType = activity.lockMinute == 0 ? 1 : 0;
    }

    @Override
    public void onTimeRange(final Long start, final Long end) {
        ShareLockRecordsAct act = (ShareLockRecordsAct) this.target;
        act.getClass();
        // In midnight mode the start is snapped to the start of its own day, by formatting it as a
        // date string and parsing it back. Otherwise the raw value is kept.
        act.scopeStart = !ShareLockRecordsAct.isMidnightMode() ? start : ShareLockRecordsAct.getDayStartMillis(CommonUtils.toDateString(start));
        // In midnight mode, 1 ms is subtracted first so that an end lying exactly on a midnight
        // counts toward the day before. The start of that day plus 86400000 ms (one day) then
        // gives an exclusive end. For example, an end at the midnight between day D and day D+1
        // becomes the start of day D plus one day, which is that same midnight.
        act.scopeEnd = !ShareLockRecordsAct.isMidnightMode() ? end : ShareLockRecordsAct.getDayStartMillis(CommonUtils.toDateString((Long) (end - (long) 1))) + (long) 86400000;
        // The mode and the scope fields must be set before the header, label and record reload
        // below, because those read them.
        act.dateMode = "CUSTOM";
        act.updateDateHeader();
        act.updateDateLabel();
        act.reloadRecords();
    }

    @Override
    public void complete(String uploadKey, ResponseInfo info, JSONObject response) {
        // The holder's `second` must be a `LockBgCollectListAct` on both the success path and the
        // failure path.
        MultiTypeHolder holder = (MultiTypeHolder) this.target;
        if (info.isOK()) {
            CommonUtils.log("uploadPhoto:info=" + info.toString());
            CommonUtils.log("uploadPhoto:response=" + response.toString());

            try {
                // A response without "key" throws `JSONException`, which is only printed. In that
                // case nothing is collected and no toast appears.
                String key = response.getString("key");
                LockBgCollectListAct activity = (LockBgCollectListAct) holder.second;
                // Shows the progress indicator, then adds the uploaded key to the collection
                // before the success toast.
                activity.collectHelper.show("正在收藏ing..");
                LockBgCollectListAct.addCollect(activity, key);
                activity.getClass();
                StudyRoomHelper.showShortToast(activity, "上传图片成功");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LockBgCollectListAct activity = (LockBgCollectListAct) holder.second;
            String message = "上传图片失败:" + info.toString();
            activity.getClass();
            StudyRoomHelper.showShortToast(activity, message);
        }

    }

    @Override
    public void onPlanCollectionChanged(PlanCollection collection) {
        // Kind 27 drives `PlanAddDialog`, and any other kind drives `PlanEditDialog`. In both, a
        // null collection clears the plan's collection ID, shows the fixed default label and
        // passes false to the colour update.
        switch (this.kind) {
            case 27:
                PlanAddDialog addDialog = (PlanAddDialog) this.target;
                if (collection == null) {
                    addDialog.plan.setCollectionID((Integer) null);
                    addDialog.binding.tvSelectCollection.setText((CharSequence) "待办箱");
                    addDialog.updateCollectionColor(false);
                } else {
                    addDialog.plan.setCollectionID(collection.getId());
                    addDialog.binding.tvSelectCollection.setText((CharSequence) collection.getCollectionName());
                    addDialog.updateCollectionColor(true);
                }
                break;
            default:
                PlanEditDialog editDialog = (PlanEditDialog) this.target;
                if (collection == null) {
                    editDialog.plan.setCollectionID((Integer) null);
                    editDialog.binding.tvCollectionName.setText((CharSequence) "待办箱");
                    editDialog.setCollectionColor(false);
                } else {
                    editDialog.plan.setCollectionID(collection.getId());
                    editDialog.binding.tvCollectionName.setText((CharSequence) collection.getCollectionName());
                    editDialog.setCollectionColor(true);
                }

                editDialog.getClass();
        }
    }

    @Override
    public void onEvicted(Key key) {
        ((OpenIdProvider) this.target).getClass();
    }

    @Override
    public void onSecondary() {
    }

    @Override
    public void onAdded(Key key) {
        ((OpenIdProvider) this.target).getClass();
    }

    @Override
    public void onDragEnd() {
        // After a drag, each collection's position in the list becomes its sort value. For
        // example, the item now at index 2 gets sortSelf 2. Every row is marked with needUpdate 1
        // and written through the DAO before the sort is uploaded and the refresh event is posted.
        // All of this runs while holding the activity's monitor.
        PlanManageCollectionAct activity = (PlanManageCollectionAct) this.target;
        synchronized (activity) {
            int index;
            for (index = 0; index < activity.collections.size(); ++index) {
                ((PlanCollection) activity.collections.get(index)).setSortSelf(index);
                ((PlanCollection) activity.collections.get(index)).setNeedUpdate(1);
                activity.collectionDao.update((PlanCollection) activity.collections.get(index));
            }

            activity.uploadCollectionSort();
            EventBus.getDefault().post(new TabPlanTopColRefreshEvent());
        }
    }

    @Override
    public void onNumberSelected(int position, Number item) {
        // Only the selected value is used, and it is passed to `onValueChanged`.
        onValueChanged(item);
    }

    public void onValueChanged(Number value) {
        TimePickerDialog dialog = (TimePickerDialog) this.target;
        // `intValue()` truncates, so a selected 7.9 sets startHour to 7. The used-time display is
        // recomputed afterwards.
        dialog.startHour = value.intValue();
        dialog.updateUsedTime();
    }

    @Override
    public void onBellSelected(LockBell bell) {
        PlanReminderBellDialog dialog = (PlanReminderBellDialog) this.target;

        // Choosing the bell whose name already matches the saved setting does nothing. The saved
        // setting falls back to the fixed default name when unset. No list, setting or channel
        // update happens in that case.
        if (!bell.getName().equals(StudyRoomHelper.getStringSetting("PLAN_REMINDER_BELL_NAME", "下一章钢琴曲"))) {
            ArrayList bells = dialog.bells;
            // Marks as selected only the bells whose name equals the chosen one, and clears the
            // flag on all the others.
            for (LockBell item : (ArrayList<LockBell>) bells) {
                item.setSelected(item.getName().equals(bell.getName()));
            }

            // Saves the bell's name, seconds and resource ID together, so later reads of any of
            // the three stay consistent.
            StudyRoomHelper.putSettingValue("PLAN_REMINDER_BELL_NAME", bell.getName());
            StudyRoomHelper.putSettingValue("PLAN_REMINDER_BELL_SECOND", bell.getSecond());
            StudyRoomHelper.putSettingValue("PLAN_REMINDER_BELL_RES_ID", bell.getResID());
            Context context = dialog.getContext();
            // Notification channels exist only from API 26, so the PLAN channel is deleted and
            // recreated only on API 26 and above. The same check guards against a missing context.
            if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The string "notification" is the value of `Context.NOTIFICATION_SERVICE`.
                NotificationManager manager = (NotificationManager) context.getSystemService("notification");
                if (manager != null) {
                    com.luck.picture.lib.loader.ApiLevelHelper.deletePlanChannel(manager);
                    manager.createNotificationChannel(NotificationHelper.createChannel(context, "PLAN", "清单提醒(点击开启 悬浮/横幅通知、锁屏通知，功能更完善)"));
                }
            }

            // Refreshes the dialog's adapter with the updated selection flags.
            MixedListAdapter adapter = dialog.bellAdapter;
            adapter.items = bells;
            adapter.notifyDataSetChanged();
            MultiActionHandler handler = dialog.planCallback;
            handler.getClass();
            // The dialog's `planCallback` must have a `PlanSettingsAct` as its target. The label
            // on that screen is rebuilt from the setting just saved.
            TextView bellText = ((PlanSettingsAct) handler.target).binding.titleText;

            bellText.setText("清单提醒铃声：" + StudyRoomHelper.getStringSetting("PLAN_REMINDER_BELL_NAME", "下一章钢琴曲"));
        }
    }

    @Override
    public void onSeeking(SeekParams params) {
        LockSettingAct activity = (LockSettingAct) this.target;
        // The progress is applied only while the current lockMinute does not exceed the seek bar's
        // maximum. Once lockMinute is above the maximum, seeking leaves it and the time text
        // unchanged.
        if (activity.lockMinute > ((IndicatorSeekBar) activity.binding.seekBar).getMax()) {
        } else {
            activity.lockMinute = params.progress;
            activity.updateTimeText();
        }
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean checked) {
        // Saved before anything else, so the value is stored whether the box is checked or
        // unchecked.
        StudyRoomHelper.putSettingValue("IS_MERGE_SAME_TITLE", checked);
        SettingsBottomSheet sheet = (SettingsBottomSheet) this.target;
        // The tips dialog appears only the first time merging is switched on. The flag is stored
        // before the dialog is shown, so later checks skip it.
        if (checked && !StudyRoomHelper.getBooleanSetting("HAS_SHOW_MERGE_TIPS", false)) {
            StudyRoomHelper.putSettingValue("HAS_SHOW_MERGE_TIPS", Boolean.TRUE);
            PieChartMergeTipsDialog tipsDialog = new PieChartMergeTipsDialog(sheet.getContext());
            tipsDialog.show();
        }

        // Posted on every change in either direction, so listeners re-read the pie settings.
        EventBus.getDefault().post(new LockPieSettingsChangeEvent());
    }

    @Override
    public void onPositionChanged(int position) {
        BBSPostDetailActivity activity = (BBSPostDetailActivity) this.target;
        // Selecting the current sort type does nothing. A new type is saved as a setting and the
        // replies are reloaded with true.
        if (activity.replySortType != position) {
            activity.replySortType = position;
            StudyRoomHelper.putSettingValue("BBS_POST_DETAIL_REPLY_SORT_TYPE", position);
            activity.loadReplies(true);
        }
    }

    @Override
    public void onRefresh() {
        // Kind 7 reloads abandoned plans, kind 9 reloads search results and kind 12 reloads users.
        // Any other kind reloads the follow page.
        switch (this.kind) {
            case 7:
                ((PlanAbandonActivity) this.target).loadPlans(true);
                break;
            case 9:
                ((PlanSearchActivity) this.target).loadPlans(true);
                break;
            case 12:
                ((RoomUserKickAct) this.target).loadUsers();
                break;
            default:
                ((UserFollowPageActivity) this.target).loadPage(true);
        }
    }

    @Override
    public void onSwitchChanged(boolean checked) {
        switch (this.kind) {
            case 10:
                PlanSettingsAct settingsAct = (PlanSettingsAct) this.target;
                // Returns without any action while suppressMoveListener is set on the settings
                // screen.
                if (settingsAct.suppressMoveListener) {
                    return;
                }

                // Turning the switch on saves nothing here. Instead it counts the overdue plans,
                // puts the count in the message and opens a confirmation dialog wired to
                // `PlanSettingsClickListener` kinds 2 and 3. Turning the switch off disables
                // auto-move immediately.
                if (checked) {
                    int count = CommonUtils.getOverduePlans((Context) settingsAct).size();
                    String message = "当前有" + count + "个过期的非重复待办需要移动到今天。";
                    PlanSettingsClickListener confirmListener = new PlanSettingsClickListener(settingsAct, 2);
                    PlanSettingsClickListener cancelListener = new PlanSettingsClickListener(settingsAct, 3);
                    StudyRoomHelper.showConfirmDialog((Context) settingsAct, confirmListener, new PlanItemClickListener(settingsAct, count, "非重复待办", confirmListener, cancelListener, 2), "开启自动移动？", message, "开启");
                } else {
                    PlanSettingsAct.setAutoMoveToToday(settingsAct, false);
                }
                break;
            case 16:
                WidgetPlanSettingsAct widgetAct = (WidgetPlanSettingsAct) this.target;
                // Stores the value under the widget screen's own key, then rebuilds the preview
                // and refreshes every placed widget so both reflect it.
                StudyRoomHelper.putSettingValue(widgetAct.is_show_done_plan_key, checked);
                PlanWidgetAdapter adapter = widgetAct.adapter;
                adapter.loadSamplePlans();
                adapter.notifyDataSetChanged();
                WidgetHelper.notifyAllWidgets((Context) widgetAct);
                break;
            default:
                // Default kind: stores the timer-window flag and then forwards the new state to
                // the `LockingMoreDialog`'s callback.
                StudyRoomHelper.putSettingValue("IS_SHOW_TIMER_WINDOW", checked);
                ((LockingMoreDialog) this.target).callback.onToggled(checked);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList list) {
        for (LocalMedia media : (ArrayList<LocalMedia>) list) {
            CommonUtils.log("是否压缩:" + media.isCompressed());
            CommonUtils.log("压缩:" + media.getCompressPath());
            CommonUtils.log("原图:" + media.getPath());
            CommonUtils.log("是否裁剪:" + media.isCut());
            CommonUtils.log("裁剪:" + media.getCutPath());
            CommonUtils.log("是否开启原图:" + media.isOriginal());
            CommonUtils.log("原图路径:" + media.getOriginalPath());
            CommonUtils.log("----------------------");
            CommonUtils.log("原图地址::" + media.getPath());
            // Reports the size in whole KiB. A path with no file reads as length 0 and logs 0k.
            CommonUtils.log("原图文件大小::" + (new File(media.getPath())).length() / (long) 1024 + "k");
            // `decodeFile` returns null when the path cannot be decoded, so such an item is
            // skipped and the loop moves on to the next.
            Bitmap bitmap = BitmapFactory.decodeFile(media.getRealPath());
            // Uses the first picked image that decodes successfully.
            if (bitmap != null) {
                LiveWallpaperSettingActivity activity = (LiveWallpaperSettingActivity) this.target;
                activity.wallpaperView.setImageBitmap(bitmap);
                Storage storage = new Storage(activity.getApplicationContext());
                WallpaperUtils.saveLiveWallpaperBitmap(storage, bitmap);
                break;
            }
        }
    }

    @Override
    public void onRemoved(Key key) {
        ((OpenIdProvider) this.target).getClass();
    }

    /**
     * Sets both fields at once, so the instance is ready for callbacks as soon as it is
     * constructed.
     */
    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * `target` becomes the given view, and the layout argument is not stored.
     */
    public ActionDispatcher(LinearLayout layout, View view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    /**
     * Always uses kind 21, with the edit text as `target`.
     */
    public ActionDispatcher(FrameLayout layout, EditText editText, TextView view) {
        this.kind = 21;
        this.target = editText;
    }
}
