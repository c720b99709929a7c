package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.Task;

import java.util.ArrayList;

import app.ui.TaskSelectCallback;

/**
 * Result of PlanFragment's template choice in TaskSelectDialog: a chosen task is reported as the
 * selected list, no choice as a failure.
 */
public abstract class TaskCallback implements TaskSelectCallback {
    public abstract void success(ArrayList selected);

    public abstract void fail(String failMsg);

    @Override
    public void onTaskSelected(Task task) {
        if (task == null) {
            fail("");
            return;
        }
        ArrayList<Task> selected = new ArrayList<>();
        selected.add(task);
        success(selected);
    }
}
