/*
 * Click handler for a list dialog's two actions, picked by type: type 0 opens the task-group
 * creation screen with no extras, and any other type reports a null group to the dialog's
 * listener. Both paths dismiss the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.zz.studyroom.activity.TaskGroupAddAct;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class GroupDialogClickListener implements View.OnClickListener {
    public final int type;
    public final SelectListDialog dialog;

    public GroupDialogClickListener(SelectListDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                Dialog dialog = this.dialog;
                {
                    StudyRoomHelper.startActivityFromContext(dialog.getContext(), TaskGroupAddAct.class, null);
                    dialog.dismiss();
                    break;
                }
            }
            default: {
                {
                    ((TaskGroupListener) dialog.listener).onTaskGroupChanged(null);
                    dialog.dismiss();
                    break;
                }
            }
        }
    }
}
