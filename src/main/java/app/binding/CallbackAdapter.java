/*
 * Routes callbacks from many listener interfaces into one class. Each instance stores an int kind
 * that picks a branch and a target object that the branch casts to the activity or holder it
 * drives. Kind and target are set once by a constructor and never change, so the pair must agree:
 * a target of the wrong runtime type fails with ClassCastException on the first callback. Most
 * branches update views or fields on the target activity and save a setting through
 * StudyRoomHelper; some also start network work or post delayed runnables. findHandler differs
 * from the rest: it treats the target as a list of HandlerEntry objects.
 */
package app.binding;

import org.greenrobot.eventbus.EventBus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.CompressOrCancelRunnable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.OpcodeRunnable;

import app.calendar.CheckedChangeListener;
import app.calendar.PositionFilter;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.snatik.storage.Storage;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.DiyTabAct;
import com.zz.studyroom.activity.LockMoreSettingAct;
import com.zz.studyroom.activity.LockRecordAddAct;
import com.zz.studyroom.activity.NightModeSettingAct;
import com.zz.studyroom.activity.PlanIsDoneActivity;
import com.zz.studyroom.activity.PlanPrioritySettingsAct;
import com.zz.studyroom.activity.PlanSettingsAct;
import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.activity.RoomSettingsAct;
import com.zz.studyroom.activity.ShareLockRecordsAct;
import com.zz.studyroom.activity.UserEditActivity;
import com.zz.studyroom.activity.WallpaperSettingActivity;
import com.zz.studyroom.activity.WidgetAddPlanAct;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.activity.WidgetVerticalSettingActivity;
import com.zz.studyroom.adapter.PlanItemClickListener;
import com.zz.studyroom.adapter.PlanWidgetAdapter;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RequestMsg;
import com.fenvevex.event.UpdateUserInfoEvent;
import com.zz.studyroom.utils.VibratorUtil;
import com.zz.studyroom.utils.UiTaskRunnable;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.UserApi;
import com.zz.studyroom.view.SmoothCheckBox;

import app.widget.WidgetHelper;

import app.handlers.PlanSettingsClickListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import app.ui.TaskSelectCallback;
import app.ui.PlanPickListener;

import util.callback.ResultConsumer;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.WallpaperUtils;

public final class CallbackAdapter implements CheckedChangeListener, com.suke.widget.SwitchButton.OnCheckedChangeListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, OnResultCallbackListener, PositionFilter, TaskSelectCallback, Consumer, ResultConsumer, UpCompletionHandler, PlanPickListener {
   /**
    * Selects the branch in accept, onRefresh, onSwitchChanged, onResult and matches; a value with
    * no case label takes that method's default branch.
    */
   public final int kind;
   /**
    * Activity, holder, view or list the current kind acts on; each branch casts it to its own
    * expected type.
    */
   public final Object target;

   public CallbackAdapter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   private void skip() {
   }

   private void idle() {
   }

   /**
    * Updates WidgetAddPlanAct after a plan is chosen. The reminder label comes from the plan
    * passed in, while the date and time rows come from act.plan.
    */
   @Override
   public void onPlanPicked(Plan plan) {
      // A null or blank reminder list gives the gray plain label; any other value gives the red
      // enabled label.
      boolean noReminder = StudyRoomHelper.isNullOrBlank(plan.getRemindList());
      WidgetAddPlanAct act = (WidgetAddPlanAct) this.target;
      if (noReminder) {
         act.binding.tvRemind.setText("提醒");
         act.binding.tvRemind.setTextColor(act.getResources().getColor(R.color.gray_999999));
      } else {
         act.binding.tvRemind.setText("已开启提醒");
         act.binding.tvRemind.setTextColor(act.getResources().getColor(R.color.red_d66767));
      }

      act.refreshViews();
      String startDate = act.plan.getStartDate();
      // 0 = today, 1 = tomorrow, anything else shows the date itself
      int dayOffset = CommonUtils.getDayOffset(startDate);
      // For example, a start date two days ahead gives an offset of 2, so tvDate is selected and
      // shows the raw startDate string.
      if (dayOffset == 0) {
         act.selectDateView(act.binding.tvToday);
      } else if (dayOffset == 1) {
         act.selectDateView(act.binding.tvTomorrow);
      } else {
         act.selectDateView(act.binding.tvDate);
         // tvDate text is written only on this branch, so for today or tomorrow it keeps whatever
         // text it held before.
         act.binding.tvDate.setText(startDate);
      }

      Plan current = act.plan;
      if (current.getStartTime() != null) {
         // HH is the 24-hour field: a start of 14:05 with an end of 15:30 shows as "14:05 -
         // 15:30", and with no end time only "14:05" appears.
         SimpleDateFormat format = new SimpleDateFormat("HH:mm");
         String time = format.format(current.getStartTime());
         if (current.getEndTime() != null) {
            StringBuilder builder = (new StringBuilder()).append(time).append(" - ");
            String endTime = format.format(current.getEndTime());
            time = builder.append(endTime).toString();
         }

         act.binding.tvTime.setText(time);
         act.binding.ivTime.setVisibility(View.VISIBLE);
      } else {
         // With no start time, a simulated tap on the time icon runs whatever click listener
         // ivTime has, and tvTime is not filled here.
         act.binding.ivTime.performClick();
      }

   }

   @Override
   public void accept(Object value) {
      // Kind 19 receives a time in millis, kinds 13 and 15 a Throwable; every other kind the compressed File.
      switch (this.kind) {
         case 19: {
            // TaskRecordAddAct's picked check-in time (millis): stored and shown with its delete button.
            com.zz.studyroom.activity.TaskRecordAddAct act = (com.zz.studyroom.activity.TaskRecordAddAct) this.target;
            // The value must be a Long here or the cast throws; SimpleDateFormat.format accepts
            // the same Number as epoch millis.
            act.taskRecord.setClickTime((Long) value);
            act.binding.tvTime.setText(new SimpleDateFormat("HH:mm").format(value));
            act.binding.ivTimeDelete.setVisibility(View.VISIBLE);
            break;
         }
         // Kinds 13 and 15 differ only in whether holder field d is cast to PostAddAct or
         // PostEditAct for the failure toast.
         case 13: {
            ((Throwable) value).printStackTrace();
            StudyRoomHelper.showShortToast((PostAddAct) ((CompressOrCancelRunnable) this.target).d, "发帖图片压缩失败");
            break;
         }
         case 15: {
            ((Throwable) value).printStackTrace();
            PostEditAct editAct = (PostEditAct) ((CompressOrCancelRunnable) this.target).d;
            StudyRoomHelper.showShortToast(editAct, "发帖图片压缩失败");
            break;
         }
         default: {
            // Marks the LocalMedia in holder field c as compressed and points its compress path at
            // the new file; c must hold a LocalMedia.
            File file = (File) value;
            CompressOrCancelRunnable holder = (CompressOrCancelRunnable) this.target;
            ((LocalMedia) holder.c).setCompressed(true);
            String path = file.getPath();
            ((LocalMedia) holder.c).setCompressPath(path);
            CommonUtils.log("Luban压缩地址::" + file.getPath());
            // Integer division truncates: a 150000-byte file logs as 146k, and any file under 1024
            // bytes logs as 0k.
            CommonUtils.log("Luban压缩后大小::" + file.length() / 1024L + "k");
         }
      }

   }

   /**
    * Scans the target list in insertion order and returns the handler of the first HandlerEntry
    * whose type is the requested class or one of its supertypes, or null if none matches. Order
    * decides overlaps: with entries for Number and then Integer, a lookup for Integer.class
    * returns the Number handler. The target must be an ArrayList. synchronized only excludes
    * concurrent calls of this method on the same instance.
    */
   public synchronized ResultHandler findHandler(Class type) {
      int size = ((ArrayList) this.target).size();
      for (int i = 0; i < size; i++) {
         HandlerEntry entry = (HandlerEntry) ((ArrayList) this.target).get(i);
         if (entry.type.isAssignableFrom(type)) {
            return entry.handler;
         }
      }

      return null;
   }

   /**
    * Handles the Qiniu upload result for an avatar. The target is an ImageCompressor whose holder
    * is cast to UserEditActivity for the follow-up steps.
    */
   @Override
   public void complete(String key, ResponseInfo info, JSONObject response) {
      imagecompress.ImageCompressor compressor = (imagecompress.ImageCompressor) this.target;
      if (info.isOK()) {
         CommonUtils.log("uploadPhoto:info=" + info.toString());
         CommonUtils.log("uploadPhoto:response=" + response.toString());

         try {
            // getString throws when the response has no key field; the catch then skips both the
            // saved setting and the UpdateUserInfoEvent.
            String photoKey = response.getString("key");
            StudyRoomHelper.putSettingValue("USER_PHOTO", photoKey);
            // Only the modification record depends on shouldRefreshUser; the event is posted
            // either way once the key is stored.
            if (CommonUtils.shouldRefreshUser()) {
               UserEditActivity.recordPhotoModify((UserEditActivity) compressor.holder);
            }

            EventBus.getDefault().post(new UpdateUserInfoEvent());
         } catch (JSONException e) {
            e.printStackTrace();
         }
      } else {
         // A failed upload only shows a toast with the ResponseInfo text; no setting changes.
         StudyRoomHelper.showLongToast((UserEditActivity) compressor.holder, "上传头像失败:" + info.toString());
      }

   }

   /**
    * Neither the checkbox passed in nor isChecked is used: every change re-reads all six tab
    * checkboxes and saves each one. Without an active VIP, nothing is saved and only a toast
    * appears.
    */
   @Override
   public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
      DiyTabAct act = (DiyTabAct) this.target;
      if (!StudyRoomHelper.isVipActive()) {
         StudyRoomHelper.showShortToast(act, "开通会员后生效");
         return;
      }

      // The pairing between binding fields and tab keys exists only in these six lines, so keep it
      // intact when the layout changes.
      StudyRoomHelper.putSettingValue("BOTTOM_TAB_IS_SHOW_PLAN", ((SmoothCheckBox) act.binding.layoutUser).checked);
      StudyRoomHelper.putSettingValue("BOTTOM_TAB_IS_SHOW_CAL", ((SmoothCheckBox) act.binding.llAddCollection).checked);
      StudyRoomHelper.putSettingValue("BOTTOM_TAB_IS_SHOW_TASK", ((SmoothCheckBox) act.binding.tvAllUndoneNum).checked);
      StudyRoomHelper.putSettingValue("BOTTOM_TAB_IS_SHOW_LOCK", ((SmoothCheckBox) act.binding.layoutLogin).checked);
      StudyRoomHelper.putSettingValue("BOTTOM_TAB_IS_SHOW_ROOM", ((SmoothCheckBox) act.binding.llManageCollection).checked);
      StudyRoomHelper.putSettingValue("BOTTOM_TAB_IS_SHOW_POST", ((SmoothCheckBox) act.binding.llAll).checked);
   }

   @Override
   public void onRefresh() {
      // Kind 9 asks PlanIsDoneActivity to reload and does not stop the refresh spinner here. Other
      // kinds reload the share records and then stop the spinner at once.
      switch (this.kind) {
         case 9:
            ((PlanIsDoneActivity) this.target).loadPlans(true);
            break;
         default:
            ShareLockRecordsAct recordsAct = (ShareLockRecordsAct) this.target;
            recordsAct.reloadRecords();
            ((SwipeRefreshLayout) recordsAct.binding.layoutRefresh).setRefreshing(false);
      }

   }

   @Override
   public void onCheckedChanged(com.suke.widget.SwitchButton view, boolean checked) {
      onSwitchChanged(checked);
   }

   /**
    * Applies a toggle for the settings screen chosen by kind; the default branch expects a
    * WidgetVerticalSettingActivity.
    */
   public void onSwitchChanged(boolean checked) {
      switch (this.kind) {
         case 10: {
            StudyRoomHelper.putSettingValue("PLAN_PRIORITY_SHOW_HEADER", checked);
            PlanPrioritySettingsAct priorityAct = (PlanPrioritySettingsAct) this.target;
            priorityAct.postRefreshEvents();
            break;
         }
         case 11: {
            PlanSettingsAct settingsAct = (PlanSettingsAct) this.target;
            // While suppressRepeatListener is true, switch changes have no effect.
            if (!settingsAct.suppressRepeatListener) {
               // Turning the option off applies at once. Turning it on only opens a confirmation
               // dialog, with listener 0 for confirm and 1 for cancel, and nothing is changed here
               // on that path.
               if (!checked) {
                  PlanSettingsAct.setAutoUpdateRepeat(settingsAct, false);
               } else {
                  // The expired count is taken once, when the switch flips, and placed in the
                  // dialog message. For example, 3 expired plans give a message containing 3.
                  int size = CommonUtils.getExpiredRepeatPlans(settingsAct).size();
                  PlanSettingsClickListener confirmListener = new PlanSettingsClickListener(settingsAct, 0);
                  PlanSettingsClickListener cancelListener = new PlanSettingsClickListener(settingsAct, 1);
                  String message = "当前有" + size + "个过期的重复待办需要移动到下一个周期。";
                  PlanItemClickListener itemListener = new PlanItemClickListener(settingsAct, size, "重复待办", confirmListener, cancelListener, 2);
                  StudyRoomHelper.showConfirmDialog(settingsAct, confirmListener, itemListener, "开启自动移动？", message, "开启");
               }
            }
            break;
         }
         case 17: {
            // Privacy toggle. A non-VIP turning it on gets a UiTaskRunnable of kind 12 after 600
            // ms, and a non-VIP turning it off does nothing. A VIP must be logged in before the
            // change is sent.
            if (!StudyRoomHelper.isVipActive() && checked) {
               (new Handler()).postDelayed(new UiTaskRunnable(12, this), 600L);
            } else if (StudyRoomHelper.isVipActive()) {
               RoomSettingsAct roomAct = (RoomSettingsAct) this.target;
               if (!StudyRoomHelper.isUserLoggedIn()) {
                  StudyRoomHelper.showLongToast(roomAct, "请先登录账号");
                  return;
               }

               UserApi api = ApiHolder.apiFactory.retrofit.create(UserApi.class);
               // The request User carries only the stored USER_ID (an empty string if unset) and
               // the privacy flag, 1 for on and 0 for off, and is signed with CommonUtils.getSign.
               User user = new User();
               user.setUserID(StudyRoomHelper.getStringSetting("USER_ID", ""));
               user.setIsPrivacy(checked ? 1 : 0);
               RequestMsg request = new RequestMsg();
               request.setData(user);
               // enqueue returns immediately; the reply is handled later by TypedApiCallback kind
               // 13 with the RoomSettingsAct.
               api.updateUser(CommonUtils.getSign(user), request).enqueue(new TypedApiCallback(13, roomAct));
            }
            break;
         }
         case 23: {
            WidgetPlanSettingsAct widgetAct = (WidgetPlanSettingsAct) this.target;
            // The setting key comes from an activity field. After saving, the preview list is
            // rebuilt from sample plans and every app widget is asked to refresh.
            StudyRoomHelper.putSettingValue(widgetAct.is_show_lock_plan_key, checked);
            PlanWidgetAdapter adapter = widgetAct.adapter;
            adapter.loadSamplePlans();
            adapter.notifyDataSetChanged();
            WidgetHelper.notifyAllWidgets(widgetAct);
            break;
         }
         default:
            StudyRoomHelper.putSettingValue(((WidgetVerticalSettingActivity) this.target).justEnterHomeKey, checked);
      }

   }

   @Override
   public void onCancel() {
      // nothing to do when picking is cancelled
   }

   /**
    * Receives media picked by the picture selector. Kind 4 hands each file to an OpcodeRunnable,
    * and every other kind treats the result as a wallpaper choice.
    */
   @Override
   public void onResult(ArrayList result) {
      switch (this.kind) {
         case 4:
            for (int i = 0; i < result.size(); ++i) {
               File file = new File(((LocalMedia) result.get(i)).getRealPath());
               OpcodeRunnable task = new OpcodeRunnable(this, file, 15);
               (new Handler()).postDelayed(task, i * 200L);
            }
            break;
         default:
            // Only the first image that decodes is shown and saved. Files where decodeFile returns
            // null are skipped, and if none decodes, the wallpaper is left unchanged.
            for (LocalMedia media : (ArrayList<LocalMedia>) result) {
               Bitmap bitmap = BitmapFactory.decodeFile(media.getRealPath());
               if (bitmap != null) {
                  WallpaperSettingActivity wallpaperAct = (WallpaperSettingActivity) this.target;
                  wallpaperAct.wallpaperImage.setImageBitmap(bitmap);
                  WallpaperUtils.saveWallpaperBitmap(new Storage(wallpaperAct.getApplicationContext()), bitmap);
                  break;
               }
            }
      }

   }

   /**
    * Handles a position chosen in a list and always returns true. Kind 5 maps the position to a
    * vibration type and plays a preview; every other kind treats it as a theme mode.
    */
   @Override
   public boolean matches(int position) {
      switch (this.kind) {
         case 5: {
            LockMoreSettingAct lockAct = (LockMoreSettingAct) this.target;
            String vibratorType;
            // Position 1 is long, 2 is pattern and 3 is close. Position 0 and any other value fall
            // back to short, so an out-of-range position saves VIBRATOR_SHORT.
            switch (position) {
               case 1:
                  vibratorType = "VIBRATOR_LONG";
                  break;
               case 2:
                  vibratorType = "VIBRATOR_PATTERN";
                  break;
               case 3:
                  vibratorType = "VIBRATOR_CLOSE";
                  break;
               default:
                  vibratorType = "VIBRATOR_SHORT";
                  break;
            }

            if ("VIBRATOR_SHORT".equals(vibratorType)) {
               // Short previews as a single 500 ms vibration. Close plays nothing but is still
               // saved.
               VibratorUtil.getInstance(lockAct).vibrator.vibrate(500L);
            } else if ("VIBRATOR_LONG".equals(vibratorType)) {
               VibratorUtil.getInstance(lockAct).vibrateSimple();
            } else if ("VIBRATOR_PATTERN".equals(vibratorType)) {
               VibratorUtil.getInstance(lockAct).vibratePattern();
            }

            StudyRoomHelper.putSettingValue("FINISH_REMIND_VIBRATOR_TYPE", vibratorType);
            return true;
         }
         default: {
            NightModeSettingAct nightAct = (NightModeSettingAct) this.target;
            // themeMode keeps the raw position while refreshViews runs, and only the local copy
            // below is clamped. For example, position 5 leaves themeMode at 5 but saves 0.
            nightAct.themeMode = position;
            nightAct.refreshViews();
            int mode = nightAct.themeMode;
            if (mode < 0 || mode > 2) {
               mode = 0;
            }

            StudyRoomHelper.putSettingValue("APP_THEME_MODE_TYPE", mode);
            // Mode 0 forces light and mode 1 forces dark, and both also save APP_DARK_MODE_ENABLE.
            // Mode 2 leaves that flag untouched and defers to applyThemeMode.
            if (mode == 0) {
               StudyRoomHelper.putSettingValue("APP_DARK_MODE_ENABLE", Boolean.FALSE);
               StudyRoomHelper.setNightMode(nightAct, false);
            } else if (mode == 1) {
               StudyRoomHelper.putSettingValue("APP_DARK_MODE_ENABLE", Boolean.TRUE);
               StudyRoomHelper.setNightMode(nightAct, true);
            } else {
               StudyRoomHelper.applyThemeMode(nightAct);
            }

            WidgetHelper.notifyAllWidgets(nightAct);
            return true;
         }
      }
   }

   /**
    * A null task clears the record's task ID and restores the bare label. Otherwise the ID is set
    * and the label ends with the task title.
    */
   @Override
   public void onTaskSelected(Task task) {
      LockRecordAddAct recordAct = (LockRecordAddAct) this.target;
      if (task == null) {
         recordAct.record.setTaskID(null);
         recordAct.binding.tvTask.setText("所属项目");
         return;
      }

      recordAct.record.setTaskID(task.getId());
      recordAct.binding.tvTask.setText("所属项目：" + task.getTitle());
   }

   /**
    * The layout argument is ignored; only the view is kept as target.
    */
   public CallbackAdapter(LinearLayout layout, View view, int kind) {
      this.kind = kind;
      this.target = view;
   }

   /**
    * Kind 0 with an empty ArrayList target, a form findHandler can scan; this class itself adds no
    * entries.
    */
   public CallbackAdapter() {
      this.kind = 0;
      this.target = new ArrayList<>();
   }

   /**
    * Wraps the host in a KindCallback of kind 26. No switch in this class has a case 26, so
    * kind-switched methods take their default branches.
    */
   public CallbackAdapter(Object host) {
      this.kind = 26;
      this.target = new app.callback.KindCallback(26, host);
   }

   /**
    * Keeps only the EditText; the layout and both TextViews are not stored.
    */
   public CallbackAdapter(LinearLayout layout, EditText editText, TextView firstView, TextView secondView) {
      this.kind = 29;
      this.target = editText;
   }
}
