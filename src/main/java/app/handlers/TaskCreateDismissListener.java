/*
 * Dialog dismiss listener for TaskCreateAct that updates one part of the form when a dialog
 * closes, chosen by mode. Mode 0 refreshes the repeat display and mode 1 the due date. Any other
 * value rewrites the period label from the task's start and end dates.
 */
package app.handlers;

import android.content.DialogInterface;

import com.zz.studyroom.activity.TaskCreateAct;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import me.grantland.widget.AutofitTextView;

public final class TaskCreateDismissListener implements DialogInterface.OnDismissListener {
    public final TaskCreateAct taskAct;
    public final int mode;

    public TaskCreateDismissListener(TaskCreateAct taskCreateAct, int mode) {
        this.mode = mode;
        this.taskAct = taskCreateAct;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                TaskCreateAct.refreshRepeat(taskAct);
                return;

            case 1:
                TaskCreateAct.refreshDueDate(taskAct);
                return;

            default:
                Task task = taskAct.task;
                String text;
                // If either date is null or blank, the period is shown as unlimited (the label
                // reads "forever").
                if (StudyRoomHelper.isNullOrBlank(task.getStartDate())) {
                    ((AutofitTextView) taskAct.binding.vipTipsText).setText("时间段：永远");
                } else if (StudyRoomHelper.isNullOrBlank(task.getEndDate())) {
                    ((AutofitTextView) taskAct.binding.vipTipsText).setText("时间段：永远");
                } else {
                    // The day count comes from CommonUtils.daysBetween with the end date passed
                    // first; the label then shows that count followed by the two formatted dates.
                    int days = CommonUtils.daysBetween(task.getEndDate(), task.getStartDate());
                    String start = StudyRoomHelper.formatFriendlyDate(task.getStartDate());
                    String end = StudyRoomHelper.formatFriendlyDate(task.getEndDate());
                    text = "时间段：" + days + "天 , " + start + " - " + end;
                    ((AutofitTextView) taskAct.binding.vipTipsText).setText(text);
                }
        }


    }
}
