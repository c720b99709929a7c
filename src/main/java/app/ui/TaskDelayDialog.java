/*
 * Lets the user push a task's reminder later by days, hours and minutes held in three fields. A
 * preset button overwrites all three fields, then clampAndSyncWheels bounds them and moves the
 * wheels, and updateDelayText shows the delay with the resulting push time. Confirm turns the
 * fields into an absolute time, saves the task through taskDao, posts refresh and update events,
 * and asks the owning detail dialog to redraw its due date. The constructor sets no fields, so
 * delayText, task, taskDao and callback must be assigned before show or any click.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.viewbinding.ActLockBgSettingBinding;
import app.handlers.MultiActionHandler;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.TaskDao;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.TaskUpdateEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class TaskDelayDialog extends Dialog implements View.OnClickListener {
    public ActLockBgSettingBinding delayText;
    public Task task;
    public TaskDao taskDao;
    public MultiActionHandler callback;
    public int days;
    public int hours;
    public int minutes;

    public TaskDelayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Builds text such as "1天2小时后推送通知  " followed by the formatted time 1 day 2 hours from now
     * (86,400,000 + 7,200,000 = 93,600,000 ms); zero parts are skipped, and an all-zero delay
     * reads "0分钟".
     */
    public final void updateDelayText() {
        StringBuilder formattedTime = new StringBuilder();
        if (days > 0) {
            formattedTime.append(days + "天");
        }
        if (hours > 0) {
            formattedTime.append(hours + "小时");
        }
        if (minutes > 0) {
            formattedTime.append(minutes + "分钟");
        }
        if (days == 0 && hours == 0 && minutes == 0) {
            formattedTime.append("0分钟");
        }
        formattedTime.append("后推送通知  ");
        // The long constants keep the products in long arithmetic, so 366 days (over 31 billion
        // ms) cannot overflow int.
        long delayMillis = minutes * 60000L + (hours * 3600000L + days * 86400000L);
        formattedTime.append(CommonUtils.formatDateTime(CommonUtils.currentTimeMillis() + delayMillis));
        ((TextView) delayText.delayLabel).setText(formattedTime.toString());
    }

    public final void clampAndSyncWheels() {
        // Bounds each field (days 0–366, hours 0–23, minutes 0–60), then moves each wheel to the
        // position equal to its value.
        days = Math.min(366, Math.max(0, days));
        hours = Math.min(23, Math.max(0, hours));
        minutes = Math.min(60, Math.max(0, minutes));
        ((NumberWheelLayout) delayText.daysWheel).getWheelView().setDefaultPosition(days);
        ((NumberWheelLayout) delayText.hoursWheel).getWheelView().setDefaultPosition(hours);
        ((NumberWheelLayout) delayText.minutesWheel).getWheelView().setDefaultPosition(minutes);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Reads the fields, not the wheels, so the fields must match what the user picked; for
            // example, 1 day 3 hours gives 1440 + 180 = 1620 minutes.
            int totalMinutes = days * 24 * 60 + hours * 60 + minutes;
            if (totalMinutes == 0) {
                StudyRoomHelper.showLongToast(getContext(), "时间选择需要大于0");
                return;
            }

            // An absolute epoch-millisecond time counted from now; 1620 minutes adds 97,200,000
            // ms.
            Long delayTime = CommonUtils.currentTimeMillis() + (long) totalMinutes * 60 * 1000L;
            task.setDueDelayReminderTime(delayTime);
            // Marks the task as needing an update before it is written through taskDao.
            task.setNeedUpdate(1);
            taskDao.updateTask(task);
            EventBus.getDefault().post(new TaskRefreshEvent());
            EventBus.getDefault().post(new TaskUpdateEvent());
            ((CheckInTaskDetailDialog) callback.target).updateDueDateView();
            dismiss();
        } else if (id == R.id.tv_10_minute) {
            // Each preset sets all three fields, so no earlier value carries over, then bounds
            // them, syncs the wheels and refreshes the text.
            days = 0;
            hours = 0;
            minutes = 10;
            clampAndSyncWheels();
            updateDelayText();
        } else if (id == R.id.tv_20_minute) {
            days = 0;
            hours = 0;
            minutes = 20;
            clampAndSyncWheels();
            updateDelayText();
        } else if (id == R.id.tv_30_minute) {
            days = 0;
            hours = 0;
            minutes = 30;
            clampAndSyncWheels();
            updateDelayText();
        } else if (id == R.id.tv_45_minute) {
            days = 0;
            hours = 0;
            minutes = 45;
            clampAndSyncWheels();
            updateDelayText();
        } else if (id == R.id.tv_1_hour) {
            days = 0;
            hours = 1;
            minutes = 0;
            clampAndSyncWheels();
            updateDelayText();
        } else if (id == R.id.tv_3_hour) {
            days = 0;
            hours = 3;
            minutes = 0;
            clampAndSyncWheels();
            updateDelayText();
        } else if (id == R.id.tv_12_hour) {
            days = 0;
            hours = 12;
            minutes = 0;
            clampAndSyncWheels();
            updateDelayText();
        } else if (id == R.id.tv_1_day) {
            days = 1;
            hours = 0;
            minutes = 0;
            clampAndSyncWheels();
            updateDelayText();
        }
    }

    @Override
    public final void show() {
        super.show();
        // Centered, 95% of the screen width with height wrapped, applied after super.show() just
        // as in PlanRemindDialog.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) ((double) CommonUtils.getScreenWidth(getContext()) * 0.95);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(params);
    }
}
