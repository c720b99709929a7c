/*
 * Routes minute-picker and task-picker results into the owning PlanAddDialog by writing into its
 * plan and refreshing the matching labels and colours.
 */
package app.ui;

import android.view.View;

import com.zz.studyroom.bean.Task;
import com.zz.studyroom.utils.TextHelper;

/**
 * 添加计划弹窗的回调事件集合
 */
public final class PlanAddCallback implements IntCallback, TaskSelectCallback {

    public final PlanAddDialog owner;

    public PlanAddCallback(PlanAddDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onValueSelected(int value) {
        // The chosen minute count is stored on the plan first, then shown with the "分钟" suffix,
        // and the delete icon appears so the value can be cleared.
        owner.plan.setLockMinute(value);
        TextHelper.setTextWithPrefix(value, owner.binding.tvMinute, "分钟");
        owner.binding.ivMinuteDelete.setVisibility(View.VISIBLE);
        owner.updateMinuteColor(true);
    }

    @Override
    public void onTaskSelected(Task task) {
        // A null task clears the plan's task ID instead of failing.
        if (task != null) {
            owner.plan.setTaskID(task.getId());
        } else {
            owner.plan.setTaskID(null);
        }
        owner.updateTaskLabel();
    }
}
