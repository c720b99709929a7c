/*
 * Edits the name of an existing task group that the launching intent passes under "TASK_GROUP".
 * onCreate keeps two copies: currentGroup, which the save step modifies, and originalGroup, a deep
 * copy used as the baseline for change detection. Both are replaced by the stored row when the DAO
 * finds one with the same local ID. On save, an empty name or a name held by a different group is
 * rejected. Otherwise the new name is applied, and the row is flagged, updated and announced with
 * TaskGroupUpdateEvent only when CommonUtils.isChanged reports a difference.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskGroupDao;
import com.fenvevex.event.TaskGroupUpdateEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.UiTaskRunnable;

import app.viewbinding.ActTaskGroupEditBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class TaskGroupEditAct extends BaseActivity implements View.OnClickListener {

    public ActTaskGroupEditBinding binding;
    /**
     * The group being edited; onClick writes the new name into it and passes it to update.
     */
    public TaskGroup currentGroup;
    /**
     * Deep copy taken at load time and never modified here, so isChanged compares the edited group
     * against the loaded state.
     */
    public TaskGroup originalGroup;
    public TaskGroupDao taskGroupDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActTaskGroupEditBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) binding.root);


        initTitleBar("编辑分组");

        // Requires the launching intent to carry a serializable TaskGroup under "TASK_GROUP".
        // Without any extras, getExtras() returns null and this line throws.
        currentGroup = (TaskGroup) getIntent().getExtras().getSerializable("TASK_GROUP");
        // A deep copy, so later setGroupName calls on currentGroup do not also change the
        // baseline.
        originalGroup = (TaskGroup) StudyRoomHelper.deepCopy(currentGroup);


        taskGroupDao = AppDatabase.getInstance(this).taskGroupDao();

        // The stored row takes precedence over the intent's copy, so editing starts from the
        // database state. If no row has this local ID, the intent's object is kept.
        TaskGroup savedGroup = taskGroupDao.findByLocalID(currentGroup.getLocalID());
        if (savedGroup != null) {
            currentGroup = savedGroup;
            originalGroup = (TaskGroup) StudyRoomHelper.deepCopy(savedGroup);
        }


        ((RelativeLayout) binding.rlSave).setOnClickListener(this);

        focusEditTextAtEnd();





        ((EditText) binding.etCollectionName).setText(currentGroup.getGroupName());
        // Called again after the name is loaded, so the cursor lands after the loaded text rather
        // than at position 0, where the earlier call left it on the then-empty field.
        focusEditTextAtEnd();


    }

    /**
     * Focuses the name field, places the cursor at the end of its text (after the fourth character
     * for a four-character name), then posts a UiTaskRunnable to run 160 ms later.
     */
    public final void focusEditTextAtEnd() {
        ((EditText) binding.etCollectionName).requestFocus();
        int index = ((EditText) binding.etCollectionName).getText().length();
        ((EditText) binding.etCollectionName).setSelection(index);

        ((EditText) binding.etCollectionName).postDelayed(new UiTaskRunnable(14, TaskGroupEditAct.this), 160);
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.rl_save) {
            String newGroupName = TextHelper.getInputText((EditText) binding.etCollectionName);


            // An empty name shows "分组名称不能为空" (group name cannot be empty) and keeps the screen
            // open.
            if (StudyRoomHelper.isEmpty(newGroupName)) {
                StudyRoomHelper.showToast(this, "分组名称不能为空");
            } else {
                // Any other group already holding the entered name blocks the save, archived ones
                // included.
                TaskGroup taskGroup = taskGroupDao.findByName(newGroupName);
                // A match whose local ID equals this group's own is not a conflict, so saving with
                // the name unchanged goes through. Objects.equals also copes with null IDs.
                if (taskGroup != null && !Objects.equals(taskGroup.getLocalID(), currentGroup.getLocalID())) {
                    String msg;
                    if (taskGroup.getIsClosed() != null && taskGroup.getIsClosed() == 1) {
                        msg = "已存在相同名称的分组,在【已存档】中";
                    } else {
                        msg = "已存在相同名称的分组";
                    }
                    StudyRoomHelper.showToast(this, msg);
                } else {
                    // The name is set before the comparison so that isChanged sees the new value.
                    currentGroup.setGroupName(newGroupName);

                    // When nothing differs from the loaded copy, there is no write and no event,
                    // but the screen still closes below.
                    if (CommonUtils.isChanged(currentGroup, originalGroup)) {

                        // Marked with needUpdate 1, the same value the add screen gives to new
                        // groups.
                        currentGroup.setNeedUpdate(1);


                        taskGroupDao.update(currentGroup);

                        // Posted after the update so subscribers reload the saved name.
                        EventBus.getDefault().post(new TaskGroupUpdateEvent());
                    }

                    onBackPressed();
                }
            }
        }

    }


}
