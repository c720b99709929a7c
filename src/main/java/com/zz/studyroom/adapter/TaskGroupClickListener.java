/*
 * Handles a click on a task group row: action 0 opens TaskGroupEditAct with the group, and any
 * other value asks to confirm deleting it. Both paths cast adapter.context to TaskGroupManageAct,
 * so the adapter must be hosted in that activity or the cast throws.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;
import android.view.View;

import com.zz.studyroom.activity.TaskGroupEditAct;
import com.zz.studyroom.activity.TaskGroupManageAct;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class TaskGroupClickListener implements View.OnClickListener {
    public final int action; //0=编辑项目分组 1=删除项目分组
    public final MixedListAdapter adapter;
    public final TaskGroup group;

    public TaskGroupClickListener(MixedListAdapter adapter, TaskGroup group, int action) {
        this.action = action;
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0:
                Bundle bundle = new Bundle();
                bundle.putSerializable("TASK_GROUP", group);
                StudyRoomHelper.startActivityFromContext((TaskGroupManageAct)adapter.context, TaskGroupEditAct.class, bundle);
                break;
            default:
                // The listener passes itself, so the confirm handler can read the public group and
                // adapter fields.
                androidx.appcompat.app.SharedClickListener listener = new androidx.appcompat.app.SharedClickListener(12, this);
                // The title names the group, and the warning line says every item in the group is
                // deleted with it.
                StudyRoomHelper.showConfirmDialog((TaskGroupManageAct)adapter.context, null, listener, "删除项目分组: " + group.getGroupName(), "！！分组内所有项目也将被删除！！", "删除");
                break;
        }
    }
}
