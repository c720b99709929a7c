/*
 * Handles a tap on one option view of a dialog, with mode picking the dialog. Mode 0 toggles the
 * reminder minutes at position in PlanRemindDialog's selection, repaints every option gray and
 * lets the dialog highlight the selection again. Any other mode treats position as a child index
 * in TaskSelectDialog's group row: it restyles that child as selected, derives the filter and
 * group from the child's tag, refreshes the tasks and stores the index as a setting.
 */
package app.ui;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

public final class ItemClickHandler implements View.OnClickListener {
    public final int mode;
    public final Dialog host;   // enclosing dialog
    public final int position;
    public ItemClickHandler(Dialog host, int position, int mode) { this.mode = mode; this.host = host; this.position = position; }
    @Override public final void onClick(View v) {
        switch (mode) {
            case 0:
                PlanRemindDialog dialog = (PlanRemindDialog) host;
                // Kept boxed on purpose: remove(minutes) below then calls remove(Object) and drops
                // the value 30, where an int 30 would mean index 30.
                Integer minutes = dialog.remindOptionValues.get(position);
                int minuteValue = minutes.intValue();

                ArrayList<Integer> selectedList = dialog.selectedRemindMinutes;
                // The contains check guards add, so a value is held at most once and a second tap
                // on the same option removes it.
                if (selectedList.contains(minutes)) {
                    selectedList.remove(minutes);
                } else {
                    selectedList.add(minutes);
                }

                // Every option is reset to the gray look before the dialog re-applies its
                // highlighting.
                Drawable normalBg = dialog.getContext().getResources().getDrawable(R.drawable.shape_conner_gray_big_radius);
                int normalColor = dialog.getContext().getResources().getColor(R.color.gray_757575);
                for (TextView optionView : dialog.remindOptionViews) {
                    optionView.setBackground(normalBg);
                    optionView.setTextColor(normalColor);
                }

                dialog.highlightRemindOptions();
                break;
            default:
                // 重置
                TaskSelectDialog taskDL = (TaskSelectDialog) host;
                taskDL.resetTypeTextColors();
                taskDL.resetGroupStyles();
                // 选中组类型
                Resources res = taskDL.getContext().getResources();
                ViewGroup groupContainer = (LinearLayout) taskDL.views.b;
                int groupIndex = position;
                TextView groupView = (TextView) groupContainer.getChildAt(groupIndex);
                groupView.setBackground(res.getDrawable(R.drawable.shape_for_group_select));
                groupView.setTextColor(res.getColor(R.color.white));

                // 设置任务组
                TextView selectedGroupView = (TextView) ((LinearLayout) taskDL.views.b).getChildAt(groupIndex);
                Object tag = selectedGroupView.getTag();
                // The tag decides the filter: group_tag_all shows all types with no group,
                // group_tag_default filters on a null group, and any other tag looks the group up
                // by the child's visible text.
                if ("group_tag_all".equals(tag)) {
                    taskDL.filterType = "TYPE_ALL";
                    taskDL.selectedGroup = null;
                } else {
                    taskDL.filterType = "TYPE_SELECTED_GROUP";
                    if ("group_tag_default".equals(tag)) {
                        taskDL.selectedGroup = null;
                    } else {
                        String groupName = selectedGroupView.getText().toString();
                        taskDL.selectedGroup = taskDL.taskGroupDao.findByName(groupName);
                    }
                }

                // 刷新
                taskDL.refreshTasks();
                // 缓存选中组
                StudyRoomHelper.putSettingValue("TASK_FRAG_GROUP_SELECTED_INDEX", groupIndex);
                break;
        }
    }
}
