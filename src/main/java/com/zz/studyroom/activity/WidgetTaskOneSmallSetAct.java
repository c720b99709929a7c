/*
 * Lets one small widget instance display a chosen task. onCreate takes the widget id from the
 * extras and finds the task id saved under a key built from it. The task's title is shown in the
 * binding's third view. The second view, the task row, opens a TaskSelectDialog whose result goes
 * to an ActivityCallbackDispatcher. Each onStop tells WidgetHelper to notify all widgets.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.holders.TaggedPayload;
import app.callback.ActivityCallbackDispatcher;
import app.ui.TaskSelectDialog;
import app.widget.WidgetHelper;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StudyRoomHelper;

public class WidgetTaskOneSmallSetAct extends BaseActivity implements View.OnClickListener {
    public int mWidgetId;
    public TaggedPayload binding;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_add_bg_alpha) {

        } else if (id == R.id.ll_task) {
            new TaskSelectDialog(WidgetTaskOneSmallSetAct.this,
                    R.style.AppBottomSheetDialogTheme,
                    false, false,
                    new ActivityCallbackDispatcher(24, this)).show();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TaggedPayload.inflateTaskLayout(getLayoutInflater());
        // binding.first is the content root, and binding.second is the clickable task row.
        setContentView((LinearLayout) binding.first);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mWidgetId = extras.getInt("TASK_ONE_SMALL_BUNDLE_", -1);
        } else {
            mWidgetId = -1;
        }
        // Ids of zero or below skip the lookup, and so does the -1 set when no extras arrive. The
        // title then stays as inflated.
        if (mWidgetId > 0) {
            // Example: widget id 3 reads TASK_ONE_SMALL_ID_3. A stored 0 or the default -1 means
            // nothing has been chosen yet.
            String taskIdKey = "TASK_ONE_SMALL_ID_" + mWidgetId;
            int taskId = StudyRoomHelper.getIntSetting(taskIdKey, -1);
            if (taskId > 0) {
                AppDatabase db = AppDatabase.getInstance(this);
                Task task = db.taskDao().findTaskByID(taskId);
                // A stored task id whose row is gone shows no title.
                if (task!=null) {
                    String title = task.getTitle();
                    ((TextView) binding.third).setText(title);
                }
            }
        }
        String title = "编辑项目小部件";
        initTitleBar(title);
        ((LinearLayout) binding.second).setOnClickListener(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // This runs on every stop, whether or not a task was picked.
        WidgetHelper.notifyAllWidgets(this);
    }
}
