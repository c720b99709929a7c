/*
 * A record dialog whose click handler routes by view id: cancel closes it, the unit label focuses
 * the number field, and start validates the number and saves it. Saving inserts the record with
 * the trimmed title and content, refreshes the task's stats, posts UpdateTaskRecordEvent and then
 * closes. task and binding must be set before refreshView or any click, since both read them.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.fenvevex.event.UpdateTaskRecordEvent;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import org.greenrobot.eventbus.EventBus;

import app.viewbinding.ActLockBgSettingBinding;

/**
 * Check-in dialog of CheckInTaskDetailDialog (dialog_task_record_create): records a number, with an
 * optional title and content, for the task. The opener fills task and binding.
 */
public final class AddTaskRecordDialog extends Dialog implements View.OnClickListener {
    public Task task;
    public ActLockBgSettingBinding binding;

    public AddTaskRecordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Prefills the number with the task's default number. */
    public void refreshView() {
        ((EditText) binding.editNum).setText(StudyRoomHelper.formatNumber(StudyRoomHelper.getTaskDefaultNum(task)));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_cancel) {
            dismiss();
        } else if (id == R.id.tv_unit) {
            EditText editNum = (EditText) binding.editNum;
            editNum.requestFocus();
            // Puts the cursor at the end so that typing appends to the prefilled number.
            editNum.setSelection(editNum.getText().length());
        } else if (id == R.id.tv_start) {
            String num = TextHelper.getTrimmedText((EditText) binding.editNum);
            // Blank input shows the toast and leaves the dialog open.
            if (StudyRoomHelper.isNullOrBlank(num)) {
                StudyRoomHelper.showLongToast(getContext(), "请输入数字");
                return;
            }
            double value;
            // Text such as "1.5" parses; "abc" throws and gets the same toast, so nothing is
            // saved.
            try {
                value = Double.parseDouble(num);
            } catch (NumberFormatException e) {
                StudyRoomHelper.showLongToast(getContext(), "请输入数字");
                return;
            }
            StudyRoomHelper.insertTaskRecord(getContext(), task, value,
                    TextHelper.getTrimmedText((EditText) binding.editTitle),
                    TextHelper.getTrimmedText((EditText) binding.editContent));
            // Runs after the insert so the stats include the new record.
            StudyRoomHelper.refreshTaskStats(getContext(), task);
            // Posted before dismiss; CheckInTaskDetailDialog's subscriber then reloads its
            // records, week boxes and counts.
            EventBus.getDefault().post(new UpdateTaskRecordEvent());
            dismiss();
        }
    }
}
