/*
 * Shows a dialog with day, hour and minute wheels that edits a task's due-date offset in minutes.
 * The constructor finds every required view, splits the stored minutes across the three wheels and
 * registers a selection listener on each; the minute wheel's is MultiActionHandler kind 4, which
 * writes the minutes field. Confirm works for VIP users only: it recombines days, hours and
 * minutes into one total, saves it on the task and notifies the DueDateCallback. Revert clears the
 * value, and cancel just closes.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import views.ViewFinder;

/**
 * "Set overdue time" dialog — days/hours/minutes wheels for a deadline.
 */
public final class TaskDueDateDialog extends Dialog implements View.OnClickListener {
    public final Task task;
    public final DueDateCallback listener;
    /**
     * These are the current wheel values, and onClick adds them up, so they must stay in step with
     * the wheels.
     */
    public int days = 0;
    public int hours = 0;
    public int minutes = 0;

    public TaskDueDateDialog(BaseActivity activity, Task task, DueDateCallback listener) {
        // The context is themed first so the dialog follows the app's dark-mode setting instead of
        // only the system one.
        super(TaskDueDateDialog.themedContext(activity), R.style.bgTranslateDialogTheme);
        View root = getLayoutInflater().inflate(R.layout.dialog_task_due_date, null, false);
        // viewId is updated before each lookup, so when one lookup fails the exception below names
        // exactly the missing view.
        int viewId = R.id.tv_cancel;
        TextView cancelButton = (TextView) ViewFinder.findChildView(viewId, root);
        if (cancelButton != null) {
            viewId = R.id.tv_confirm;
            TextView confirmButton = (TextView) ViewFinder.findChildView(viewId, root);
            if (confirmButton != null) {
                viewId = R.id.tv_revert_default;
                TextView revertButton = (TextView) ViewFinder.findChildView(viewId, root);
                if (revertButton != null) {
                    viewId = R.id.wheel_day;
                    NumberWheelLayout dayWheel = (NumberWheelLayout) ViewFinder.findChildView(viewId, root);
                    if (dayWheel != null) {
                        viewId = R.id.wheel_hour;
                        NumberWheelLayout hourWheel = (NumberWheelLayout) ViewFinder.findChildView(viewId, root);
                        if (hourWheel != null) {
                            viewId = R.id.wheel_minute;
                            NumberWheelLayout minuteWheel = (NumberWheelLayout) ViewFinder.findChildView(viewId, root);
                            if (minuteWheel != null) {
                                LinearLayout content = (LinearLayout) root;
                                this.listener = listener;
                                this.task = task;
                                setContentView(content);

                                if (getWindow() != null) {
                                    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                }
                                setCancelable(true);
                                setCanceledOnTouchOutside(true);
                                revertButton.setOnClickListener(this);
                                cancelButton.setOnClickListener(this);
                                confirmButton.setOnClickListener(this);

                                dayWheel.setRange(0, 366, 1);
                                hourWheel.setRange(0, 23, 1);
                                minuteWheel.setRange(0, 60, 1);

                                dayWheel.setOnNumberSelectedListener(new app.holders.CallbackAdapter(8, this));
                                hourWheel.setOnNumberSelectedListener(new app.listeners.MinuteSelectListener(8, this));
                                minuteWheel.setOnNumberSelectedListener(new MultiActionHandler(4, this));

                                // A null due value starts all wheels at 0. Otherwise the value is
                                // split greedily: 1500 minutes gives 1 day, (1500 − 1440) / 60 = 1
                                // hour and 0 minutes.
                                long dueMinute = task.getDueDateMinute() != null
                                        ? task.getDueDateMinute().intValue()
                                        : 0;
                                days = (int) (dueMinute / 1440);
                                hours = (int) ((dueMinute - days * 1440) / 60);
                                minutes = (int) ((dueMinute - days * 1440 - hours * 60));

                                // Each part is clamped into its wheel's range, so more than 366
                                // days shows as 366 and a negative value such as −30 shows as 0.
                                days = Math.min(366, Math.max(0, days));
                                hours = Math.min(23, Math.max(0, hours));
                                minutes = Math.min(60, Math.max(0, minutes));

                                dayWheel.getWheelView().setDefaultValue(days);
                                hourWheel.getWheelView().setDefaultValue(hours);
                                minuteWheel.getWheelView().setDefaultValue(minutes);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the resource name of that id goes into the
        // message.
        String resName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }

    // Applies the app's own day/night setting to the dialog's context.
    private static Context themedContext(BaseActivity activity) {
        Context baseContext = activity;
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        int nightMode = StudyRoomHelper.isDarkModeEnabled() ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        // A new context is created only when the night bits differ. For example, system night mode
        // with the app setting off replaces the bits with UI_MODE_NIGHT_NO; otherwise the activity
        // itself is used.
        if ((configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) != nightMode) {
            configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | nightMode;
            baseContext = activity.createConfigurationContext(configuration);
        }
        return baseContext;
    }

    @Override public final void onClick(View v) {
        if (v.getId() == R.id.tv_revert_default) {
            // Revert clears the due value and closes without calling the listener.
            task.setDueDateMinute(null);
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            // The VIP check runs before the total is computed, so a non-VIP user keeps the dialog
            // open and is sent to the charge screen.
            if (!StudyRoomHelper.isVipActive()) {
                StudyRoomHelper.showLongToast(getContext(), "超时提醒为会员独享功能\n平均1.3元/月，支持永久买断");
                StudyRoomHelper.startActivityFromContext(getContext(), VipChargeActivity.class, null);
                return;
            }

            // For example, 1 day, 2 hours and 30 minutes give 1440 + 120 + 30 = 1590. A zero total
            // shows a tip and keeps the dialog open.
            int totalMinutes = days * 24 * 60 + hours * 60 + minutes;
            if (totalMinutes == 0) {
                StudyRoomHelper.showLongToast(getContext(), "超过时长需要大于0。如不需要，可点击右上角【清除设定】按钮");
                return;
            }
            task.setDueDateMinute(totalMinutes);
            listener.onComplete();
            dismiss();
        }
    }

    @Override public final void show() {
        // After showing, the window is centered at 95% of the screen width with content height,
        // e.g. 1026 px on a 1080 px screen, with 5 px side padding.
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.95);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(p);
    }

}
