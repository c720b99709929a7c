/*
 * Builds a bottom-sheet settings panel that is shown as an overlay window. The constructor
 * inflates the layout, checks that each required child view exists, and wraps the views in a
 * SettingsBinding. It then sets each switch, seek bar and segment control from a stored setting
 * before attaching that control's listener. refreshBellName and refreshNotifyPermission read the
 * binding and stored settings, so they work only once the constructor has assigned the binding,
 * and they can be called again later to bring their rows up to date. onClick either dismisses the
 * panel or opens a further bottom sheet, and onStart dims whatever lies behind the sheet.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.preference.TimerAlphaSeekBarListener;

import app.viewbinding.SettingsBinding;

import views.ViewFinder;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SlidingSegmentedControl;

import app.callback.ActionDispatcher;

import listener.CheckedChangeListener;

import orientation.OrientationListener;

import java.util.Arrays;

/**
 * Implements View.OnClickListener itself, so the rows it registers share one onClick that switches
 * on the view id.
 */
public final class LockingMoreDialog extends BaseBottomSheetDialog implements View.OnClickListener {
   /**
    * Assigned only after every required child view has been found, so any method that reads it
    * sees a fully populated binding.
    */
   public final SettingsBinding binding;
   public final ReminderCallback callback;

   /**
    * The theme is passed straight to the base dialog. The callback is stored but is otherwise only
    * touched by the back-row click.
    */
   public LockingMoreDialog(Context context, int theme, ReminderCallback callback) {
      super(context, theme);
      View view = LockingMoreDialog.this.getLayoutInflater().inflate(R.layout.dialog_locking_more, null, false);
      // missingId is set to each id just before that id is looked up, so on failure it names the
      // first absent view. For example, if ll_add_time exists but ll_back does not, missingId ends
      // as R.id.ll_back and the exception message names that resource.
      int missingId = R.id.ll_add_time;
      LinearLayout llAddTime = (LinearLayout)ViewFinder.findChildViewById(R.id.ll_add_time, view);
      if (llAddTime != null) {
         missingId = R.id.ll_back;
         LinearLayout llBack = (LinearLayout)ViewFinder.findChildViewById(R.id.ll_back, view);
         if (llBack != null) {
            missingId = R.id.ll_bell_select;
            LinearLayout llBellSelect = (LinearLayout)ViewFinder.findChildViewById(R.id.ll_bell_select, view);
            if (llBellSelect != null) {
               missingId = R.id.ll_bell_type;
               LinearLayout llBellType = (LinearLayout)ViewFinder.findChildViewById(R.id.ll_bell_type, view);
               if (llBellType != null) {
                  missingId = R.id.ll_container;
                  LinearLayout llContainer = (LinearLayout)ViewFinder.findChildViewById(R.id.ll_container, view);
                  if (llContainer != null) {
                     missingId = R.id.ll_from_widget;
                     LinearLayout llFromWidget = (LinearLayout)ViewFinder.findChildViewById(R.id.ll_from_widget, view);
                     if (llFromWidget != null) {
                        missingId = R.id.ll_notify_permission;
                        LinearLayout llNotifyPermission = (LinearLayout)ViewFinder.findChildViewById(R.id.ll_notify_permission, view);
                        if (llNotifyPermission != null) {
                           missingId = R.id.seekbar_timer_window_alpha;
                           SeekBar seekbarTimerWindowAlpha = (SeekBar)ViewFinder.findChildViewById(R.id.seekbar_timer_window_alpha, view);
                           if (seekbarTimerWindowAlpha != null) {
                              missingId = R.id.segment_vibrator;
                              SlidingSegmentedControl segmentVibrator = (SlidingSegmentedControl)ViewFinder.findChildViewById(R.id.segment_vibrator, view);
                              if (segmentVibrator != null) {
                                 missingId = R.id.sw_bell;
                                 SwitchButton swBell = (SwitchButton)ViewFinder.findChildViewById(R.id.sw_bell, view);
                                 if (swBell != null) {
                                    missingId = R.id.sw_keep_screen_on;
                                    SwitchButton swKeepScreenOn = (SwitchButton)ViewFinder.findChildViewById(R.id.sw_keep_screen_on, view);
                                    if (swKeepScreenOn != null) {
                                       missingId = R.id.sw_push_finished;
                                       SwitchButton swPushFinished = (SwitchButton)ViewFinder.findChildViewById(R.id.sw_push_finished, view);
                                       if (swPushFinished != null) {
                                          missingId = R.id.sw_screen_orientation_land;
                                          SwitchButton swScreenOrientationLand = (SwitchButton)ViewFinder.findChildViewById(R.id.sw_screen_orientation_land, view);
                                          if (swScreenOrientationLand != null) {
                                             missingId = R.id.sw_show_timer_window;
                                             SwitchButton swShowTimerWindow = (SwitchButton)ViewFinder.findChildViewById(R.id.sw_show_timer_window, view);
                                             if (swShowTimerWindow != null) {
                                                missingId = R.id.tv_bell_name;
                                                TextView tvBellName = (TextView)ViewFinder.findChildViewById(R.id.tv_bell_name, view);
                                                if (tvBellName != null) {
                                                   missingId = R.id.tv_bell_type;
                                                   TextView tvBellType = (TextView)ViewFinder.findChildViewById(R.id.tv_bell_type, view);
                                                   if (tvBellType != null) {
                                                      missingId = R.id.tv_timer_window_alpha;
                                                      TextView tvTimerWindowAlpha = (TextView)ViewFinder.findChildViewById(R.id.tv_timer_window_alpha, view);
                                                      if (tvTimerWindowAlpha != null) {
                                                         // The inflated root must be a NestedScrollView; any
                                                         // other root type makes this cast throw
                                                         // ClassCastException.
                                                         NestedScrollView rootView = (NestedScrollView)view;
                                                         this.binding = new SettingsBinding(rootView, llAddTime, llBack, llBellSelect, llBellType, llNotifyPermission, seekbarTimerWindowAlpha, segmentVibrator, swBell, swKeepScreenOn, swPushFinished, swScreenOrientationLand, swShowTimerWindow, tvBellName, tvBellType, tvTimerWindowAlpha);
                                                         // setContentView runs before getWindow so that the
                                                         // window styling below applies to the dialog that
                                                         // already holds the content.
                                                         LockingMoreDialog.this.setContentView(rootView);
                                                         Window win = LockingMoreDialog.this.getWindow();
                                                         if (win != null) {
                                                            // A transparent window background lets the layout's
                                                            // own shape and background show without the default
                                                            // dialog frame behind it.
                                                            win.setBackgroundDrawableResource(android.R.color.transparent);
                                                            // application overlay on API 26+, system alert window before
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                               win.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                                                            } else {
                                                               win.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                                            }
                                                         }

                                                         // The binding is already assigned at this point, so
                                                         // refreshBellName and refreshNotifyPermission,
                                                         // called further down, can read it safely.
                                                         llBack.setOnClickListener((View.OnClickListener)LockingMoreDialog.this);
                                                         this.callback = callback;
                                                         // The four labels occupy indexes 0 to 3, and the
                                                         // stored vibrator type is matched to the same
                                                         // indexes near the end of the constructor.
                                                         segmentVibrator.setOptions(Arrays.asList(new String[]{"震动1秒", "震动3秒", "震动7秒", "关闭震动"}));
                                                         segmentVibrator.setOnSegmentClickListener(
                                                            new VibratorDialogListener(LockingMoreDialog.this)
                                                         );
                                                         llBellSelect.setOnClickListener((View.OnClickListener)LockingMoreDialog.this);
                                                         llBellType.setOnClickListener((View.OnClickListener)LockingMoreDialog.this);
                                                         // Each switch has its stored value set before its
                                                         // listener is attached, so the initial setChecked
                                                         // does not reach the new listener.
                                                         swBell.setChecked(StudyRoomHelper.getBooleanSetting("FINISH_REMIND_BELL", true));
                                                         swBell.setOnCheckedChangeListener(new CheckedChangeListener(10));
                                                         // Fills the bell row from stored settings as soon as
                                                         // the switch is set up.
                                                         LockingMoreDialog.this.refreshBellName();
                                                         llAddTime.setOnClickListener((View.OnClickListener)LockingMoreDialog.this);
                                                         swKeepScreenOn.setChecked(StudyRoomHelper.getBooleanSetting("LOCKING_KEEP_SCREEN_ON", true));
                                                         swKeepScreenOn.setOnCheckedChangeListener(new LockingDialogListener(LockingMoreDialog.this));
                                                         swScreenOrientationLand.setChecked(
                                                            StudyRoomHelper.getBooleanSetting("LOCKING_SCREEN_ORIENTATION_LAND", false)
                                                         );
                                                         swScreenOrientationLand.setOnCheckedChangeListener(new OrientationListener());
                                                         swPushFinished.setChecked(StudyRoomHelper.getBooleanSetting("FINISH_REMIND_PUSH", true));
                                                         swPushFinished.setOnCheckedChangeListener(new FinishRemindListener(LockingMoreDialog.this));
                                                         // Decides whether the notification-permission row
                                                         // appears, using the push setting loaded on the
                                                         // previous line and the system notification state.
                                                         LockingMoreDialog.this.refreshNotifyPermission();
                                                         swShowTimerWindow.setChecked(StudyRoomHelper.getBooleanSetting("IS_SHOW_TIMER_WINDOW", true));
                                                         swShowTimerWindow.setOnCheckedChangeListener(new ActionDispatcher(24, LockingMoreDialog.this));
                                                         // The stored alpha, 75 by default, is used both as
                                                         // the seek bar position and as the label, so the
                                                         // default shows as "75%".
                                                         int alpha = StudyRoomHelper.getIntSetting("TIMER_WINDOW_ALPHA", 75);
                                                         seekbarTimerWindowAlpha.setProgress(alpha);
                                                         tvTimerWindowAlpha.setText(alpha + "%");
                                                         // The listener is attached after setProgress, so the
                                                         // initial progress value is not passed to it.
                                                         seekbarTimerWindowAlpha.setOnSeekBarChangeListener(new TimerAlphaSeekBarListener(3, LockingMoreDialog.this));
                                                         // Maps the stored type to a segment index:
                                                         // VIBRATOR_LONG gives 1, VIBRATOR_PATTERN gives 2
                                                         // and VIBRATOR_CLOSE gives 3. VIBRATOR_SHORT, the
                                                         // default, and any other unrecognised value fall
                                                         // through to 0.
                                                         String vibratorType = StudyRoomHelper.getStringSetting("FINISH_REMIND_VIBRATOR_TYPE", "VIBRATOR_SHORT");
                                                         int selectedIndex;
                                                         if ("VIBRATOR_LONG".equals(vibratorType)) {
                                                            selectedIndex = 1;
                                                         } else if ("VIBRATOR_PATTERN".equals(vibratorType)) {
                                                            selectedIndex = 2;
                                                         } else if ("VIBRATOR_CLOSE".equals(vibratorType)) {
                                                            selectedIndex = 3;
                                                         } else {
                                                            selectedIndex = 0;
                                                         }

                                                         segmentVibrator.setSelectedIndex(selectedIndex, false);
                                                         // Returning here skips the exception below, which is
                                                         // reached only when one of the nested lookups
                                                         // returned null.
                                                         return;
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The id is turned into its full resource name so the message identifies the missing view by
      // name rather than by number.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * The notification-permission row is shown only when finish push reminders are on but system
    * notifications are disabled. The method resets to GONE first, so
    * it can be called repeatedly.
    */
   public final void refreshNotifyPermission() {
      SettingsBinding binding = LockingMoreDialog.this.binding;
      binding.containerLayout.setVisibility(View.GONE);
      boolean canPush = NotificationHelper.areNotificationsEnabled(LockingMoreDialog.this.getContext());
      boolean isNotifyOn = StudyRoomHelper.getBooleanSetting("FINISH_REMIND_PUSH", true);
      if (!canPush && isNotifyOn) {
         binding.containerLayout.setVisibility(View.VISIBLE);
      }

   }

   /**
    * Combines the stored bell name with the stored duration in seconds, which defaults to 1. The
    * text is the name, a space, the number and a seconds suffix. Calling it again after the bell
    * setting changes updates the row in place.
    */
   public final void refreshBellName() {
      String name = StudyRoomHelper.getStringSetting("LOCK_FINISHED_BELL_NAME", "默认");
      int time = StudyRoomHelper.getIntSetting("LOCK_FINISHED_BELL_SECOND", 1);
      LockingMoreDialog.this.binding.firstText.setText(name + " " + time + "秒");
   }

   @Override
   public final void onClick(View v) {
      // Only the four rows registered in the constructor reach this method; any other id falls
      // through without doing anything.
      int viewId = v.getId();
      if (viewId == R.id.ll_back) {
         // Calling getClass on the callback throws NullPointerException when the callback is null,
         // so a null callback stops the dismiss.
         LockingMoreDialog.this.callback.getClass();
         LockingMoreDialog.this.dismiss();
      } else if (viewId == R.id.ll_bell_select) {
         // Each tap builds a new listener and a new bell dialog, which means repeated taps open
         // separate dialog instances.
         LockingDialogListener bellListener = new LockingDialogListener(LockingMoreDialog.this);
         Context ctx = LockingMoreDialog.this.getContext();
         new LockBellDialog(ctx, R.style.AppBottomSheetDialogTheme, bellListener, true).show();
         return;
      } else if (viewId == R.id.ll_bell_type) {
         FinishRemindListener bellTypeListener = new FinishRemindListener(LockingMoreDialog.this);
         Context bellTypeContext = LockingMoreDialog.this.getContext();
         // The bell-type row opens a SettingsBottomSheet with its own FinishRemindListener bound
         // to this dialog.
         new SettingsBottomSheet(bellTypeContext, R.style.AppBottomSheetDialogTheme, bellTypeListener, true).show();
         return;
      } else if (viewId == R.id.ll_add_time) {
         VibratorDialogListener addTimeListener = new VibratorDialogListener(LockingMoreDialog.this);
         Context ctx_1 = LockingMoreDialog.this.getContext();
         // The add-time row opens a MoreTimeDialog, passing the flags true and false and the
         // number 15 as its last three arguments.
         new MoreTimeDialog(ctx_1, R.style.AppBottomSheetDialogTheme, addTimeListener, true, false, 15).show();
         return;
      }

   }

   /**
    * Reapplied on every start. FLAG_DIM_BEHIND dims whatever lies under the sheet
    * by a factor of 0.3.
    */
   @Override
   public final void onStart() {
      // The base class sets up the window first; the dim flags are then added on top of it.
      super.onStart();
      Window win = LockingMoreDialog.this.getWindow();
      if (win != null) {
         win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
         win.setDimAmount(0.3F);
      }

   }
}
